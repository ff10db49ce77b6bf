package app.push;

import l.y2.u.k0;

import q.d.a.d_2;

/**
 * Both hooks do nothing by default; subclasses override only those they need.
 */
public abstract class DeviceCallback {

    public void onReset() {
    }

    public void onDeviceIdChanged(@d_2 String deviceId) {
        k0.p(deviceId, "deviceId");
    }
}
