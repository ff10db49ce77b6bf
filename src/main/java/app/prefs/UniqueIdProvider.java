package app.prefs;

import java.util.UUID;

import app.storage.SharedPreferencesHelper;
import l.h3.c0;
import l.h3.o_2;
import l.y2.u.k0;

/**
 * 唯一 id 提供器
 *
 */
public final class UniqueIdProvider {
    public static final UniqueIdProvider INSTANCE = new UniqueIdProvider();

    @q.d.a.d_2
    public final synchronized String getDeviceId() {
        SharedPreferencesHelper spHelper = SharedPreferencesHelper.getInstance();
        k0.o(spHelper, "spHelper");
        String deviceId = spHelper.getDeviceUuid();
        if (deviceId == null || deviceId.length() == 0) {
            deviceId = this.generateUuid();
            spHelper.setDeviceUuid(deviceId);
        }

        return deviceId;
    }

    private final synchronized String generateUuid() {
        // A random (version 4) UUID, so ids from different installs do not depend on device data.
        String uuid = UUID.randomUUID().toString();
        k0.o(uuid, "UUID.randomUUID().toString()");
        // 去掉 UUID 中的 -
        return !c0.P2(uuid, "-", false, 2, null) ? uuid : (new o_2("-")).j(uuid, "");
    }
}
