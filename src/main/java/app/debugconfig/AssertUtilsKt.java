package app.debugconfig;

import app.devconfig.DebugConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AssertUtilsKt {
    public static final void assertTesterAndThrow(@NotNull Throwable $this$assertTesterAndThrow)
            throws Throwable {
        Intrinsics.checkNotNullParameter($this$assertTesterAndThrow, "$this$assertTesterAndThrow");
        // Rethrows only while DebugConfig is enabled. Otherwise the throwable is silently dropped.
        if (DebugConfig.isEnabled()) {
            throw $this$assertTesterAndThrow;
        }
    }
}
