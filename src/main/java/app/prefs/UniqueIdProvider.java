/*
 * Supplies a persistent device id. A random UUID is created once, stored through
 * SharedPreferencesHelper and returned on later calls.
 */
package app.prefs;

import java.util.UUID;

import app.storage.SharedPreferencesHelper;
import kotlin.text.StringsKt;
import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;

/**
 * 唯一 id 提供器
 *
 */
public final class UniqueIdProvider {
    public static final UniqueIdProvider INSTANCE = new UniqueIdProvider();

    @org.jetbrains.annotations.NotNull
    public final synchronized String getDeviceId() {
        SharedPreferencesHelper spHelper = SharedPreferencesHelper.getInstance();
        Intrinsics.checkNotNullExpressionValue(spHelper, "spHelper");
        String deviceId = spHelper.getDeviceUuid();
        if (deviceId == null || deviceId.length() == 0) {
            deviceId = this.generateUuid();
            spHelper.setDeviceUuid(deviceId);
        }

        return deviceId;
    }

    private final synchronized String generateUuid() {
        // Stripping the dashes turns the 36-character UUID form into 32 hex characters.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        // 去掉 UUID 中的 -
        return !StringsKt.contains(uuid, "-", false) ? uuid : (new Regex("-")).replace(uuid, "");
    }
}
