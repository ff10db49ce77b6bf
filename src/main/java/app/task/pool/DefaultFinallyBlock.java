/*
 * Singleton zero-argument Kotlin function that does nothing and returns Unit. It serves as the
 * substitute finally block in scheduleDirectTryCatch$default.
 */
package app.task.pool;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Default finally block that does nothing.
 */
public final class DefaultFinallyBlock extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultFinallyBlock INSTANCE = new DefaultFinallyBlock();

    @Override
    public Object invoke() {
        this.onFinally();
        return Unit.INSTANCE;
    }

    public final void onFinally() {
    }

    public DefaultFinallyBlock() {
        super(0);
    }
}
