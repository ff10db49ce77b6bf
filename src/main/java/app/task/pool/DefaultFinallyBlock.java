package app.task.pool;

import l.g2;
import l.y2.u.m0;

/**
 * Default finally block that does nothing.
 */
public final class DefaultFinallyBlock extends m0 implements l.y2.t.a {
    public static final DefaultFinallyBlock INSTANCE = new DefaultFinallyBlock();

    /**
     * Returns g2.a after onFinally, which does nothing.
     */
    @Override
    public Object invoke() {
        this.onFinally();
        return g2.a;
    }

    /**
     * Empty, so bit 8 in scheduleDirectTryCatch$default adds no cleanup step.
     */
    public final void onFinally() {
    }

    public DefaultFinallyBlock() {
        super(0);
    }
}
