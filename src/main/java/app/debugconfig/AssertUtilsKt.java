package app.debugconfig;

import app.devconfig.DebugConfig;

import l.y2.u.k0;

import q.d.a.d_2;

public final class AssertUtilsKt {
    public static final void assertTesterAndThrow(@d_2 Throwable $this$assertTesterAndThrow)
            throws Throwable {
        k0.p($this$assertTesterAndThrow, "$this$assertTesterAndThrow");
        // Rethrows only while DebugConfig is enabled. Otherwise the throwable is silently dropped.
        if (DebugConfig.isEnabled()) {
            throw $this$assertTesterAndThrow;
        }
    }
}
