/*
 * Factory functions that create PreferenceDelegate instances bound to the application context.
 */
package app.prefs;

import app.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceDelegatesKt {
    @org.jetbrains.annotations.NotNull
    public static final <T> PreferenceDelegate<T> preference(@org.jetbrains.annotations.NotNull String keyName,
                                                             T defaultValue, @org.jetbrains.annotations.NotNull String prefsName) {
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        Intrinsics.checkNotNullParameter(prefsName, "prefsName");
        // The application instance serves as the context, so no shorter-lived context is held.
        // Calling this before the application exists fails the null check.
        BaseApplication application = BaseApplication.getInstance();
        Intrinsics.checkNotNullExpressionValue(application, "BaseApplication.getApplication()");
        return new PreferenceDelegate<>(application, keyName, defaultValue, prefsName);
    }

    // 默认参数：未指定 prefsName 时使用 "shopping_app_sp"
    public static PreferenceDelegate preferenceWithDefaults(String keyName,
                                                            Object value, String prefsName, int mask, Object marker) {
        // Bit 4 of mask means prefsName was omitted. For example, mask 4 replaces a null name with
        // the default file name, while mask 0 keeps the given name; marker is ignored.
        if ((mask & 4) != 0) {
            prefsName = "shopping_app_sp";
        }
        return preference(keyName, value, prefsName);
    }

}
