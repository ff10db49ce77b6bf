/*
 * Singleton one-argument Kotlin function that checks the Throwable it is given is non-null and
 * otherwise discards it, returning Unit. It serves as the substitute catch block in
 * scheduleDirectTryCatch$default.
 */
package app.task.pool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Default catch block that ignores the throwable.
 */
public final class DefaultCatchBlock extends Lambda implements Function1 {
    public static final DefaultCatchBlock INSTANCE = new DefaultCatchBlock();

    public final void onCatch(@org.jetbrains.annotations.NotNull Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    public DefaultCatchBlock() {
        // Arity 1 matches the single Throwable parameter of invoke.
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        this.onCatch((Throwable) p1);
        return Unit.INSTANCE;
    }
}
