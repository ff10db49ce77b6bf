package app.push;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Both hooks do nothing by default; subclasses override only those they need.
 */
public abstract class DeviceIdCallback {

    public void onReset() {
    }

    public void onDeviceIdChanged(@NotNull String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
    }
}
