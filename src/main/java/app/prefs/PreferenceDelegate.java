/*
 * Reads and writes one SharedPreferences key for a Kotlin delegated property, opening the named
 * preferences file lazily on first access. getValue reads with the stored default, whose runtime
 * type picks the typed getter. setValue writes with the new value's type and applies the edit
 * asynchronously. Only String, Boolean, Integer, Float and Long are handled. The owning object
 * passed as thisRef is never used.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 信息保存类，使用委托的方式读写 SharedPreferences
 *
 */
public final class PreferenceDelegate<T> {

    /**
     * getSharedPreferences runs only on the first read or write, and then only once per delegate.
     */
    public final Lazy prefs$delegate;


    public final T getValue(@org.jetbrains.annotations.Nullable Object thisRef, @org.jetbrains.annotations.NotNull KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // The default serves as both type tag and fallback, so a null default makes every read
        // throw IllegalArgumentException.
        return this.readValue(this.defaultValue);
    }

    public final void setValue(@org.jetbrains.annotations.Nullable Object thisRef, @org.jetbrains.annotations.NotNull KProperty<?> property,
                               T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.writeValue(value);
    }

    private final T readValue(T value) {
        Object result;
        if (value instanceof String) {
            result = prefs().getString(keyName, (String) value);
            // Falls back to the default if getString returns null.
            if (result == null) {
                result = value;
            }
            Intrinsics.checkNotNullExpressionValue(result, "prefs.getString(keyName,\u2026ultValue) ?: defaultValue");
        } else if (value instanceof Boolean) {
            result = prefs().getBoolean(keyName, (Boolean) value);
        } else if (value instanceof Integer) {
            result = prefs().getInt(keyName, (Integer) value);
        } else if (value instanceof Float) {
            result = prefs().getFloat(keyName, (Float) value);
        } else {
            // Long is checked last, and any other type, such as a Double default, is rejected.
            if (!(value instanceof Long)) {
                throw new IllegalArgumentException("nonsupport type: " + value);
            }

            result = prefs().getLong(keyName, (Long) value);
        }

        return (T) result;
    }

    private void writeValue(T value) {
        // Each write opens its own editor, so consecutive setter calls issue separate apply calls.
        android.content.SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof String) {
            editor.putString(keyName, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(keyName, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(keyName, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(keyName, (Float) value);
        } else {
            if (value instanceof Long) {
                editor.putLong(keyName, (Long) value);
                // Long takes an early return with its own apply, which has the same effect as the
                // shared apply below.
                editor.apply();
                return;
            }

            // A null value or an unsupported type throws before anything is applied, leaving the
            // stored value unchanged.
            throw new IllegalArgumentException("nonsupport type: " + value);
        }
        editor.apply();
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) prefs$delegate.getValue();
    }

    public PreferenceDelegate(@org.jetbrains.annotations.NotNull Context context,
                              @org.jetbrains.annotations.NotNull String keyName, T defaultValue, @org.jetbrains.annotations.NotNull String prefsName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        Intrinsics.checkNotNullParameter(prefsName, "prefsName");
        this.context = context;
        this.keyName = keyName;
        this.defaultValue = defaultValue;
        this.prefsName = prefsName;
        this.prefs$delegate = LazyKt.lazy(new PrefsInitializer());
    }

    public final Context context;
    public final String keyName;
    public final T defaultValue;
    public final String prefsName;


    // 懒加载 SharedPreferences
    final class PrefsInitializer extends Lambda<SharedPreferences>
            implements kotlin.jvm.functions.Function0<SharedPreferences> {
        @Override
        public final SharedPreferences invoke() {
            // MODE_PRIVATE limits the file to this app.
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }

        PrefsInitializer() {
            super(0);
        }
    }
}
