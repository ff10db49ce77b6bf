package app.task.pool;

import l.g2;
import l.y2.t.l_2;
import l.y2.u.k0;
import l.y2.u.m0;

/**
 * Default catch block that ignores the throwable.
 */
public final class DefaultCatchBlock extends m0 implements l_2 {
    public static final DefaultCatchBlock INSTANCE = new DefaultCatchBlock();

    /**
     * The throwable is dropped. The caller in TaskSchedulingKt still logs it after this returns.
     */
    public final void onCatch(@q.d.a.d_2 Throwable it) {
        k0.p(it, "it");
    }

    public DefaultCatchBlock() {
        super(1);
    }

    /**
     * p1 must be a Throwable, or the cast fails with ClassCastException. The result is always
     * g2.a.
     */
    @Override
    public Object V(Object p1) {
        this.onCatch((Throwable) p1);
        return g2.a;
    }
}
