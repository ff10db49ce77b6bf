/*
 * Rethrows the given throwable only while DebugConfig reports debugging enabled. In every other
 * case the call returns and the problem is silently dropped.
 */
package app.debugconfig;

import app.devconfig.DebugConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AssertUtilsKt {
    public static final void assertTesterAndThrow(@NotNull Throwable throwable)
            throws Throwable {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        if (DebugConfig.isEnabled()) {
            throw throwable;
        }
    }
}
