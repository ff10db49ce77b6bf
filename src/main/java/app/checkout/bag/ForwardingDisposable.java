package app.checkout.bag;

import l.y2.u.w;

import q.d.a.e_2;

/**
 * Forwards m() and r() to whatever delegate is set at call time. The delegate can be replaced
 * after construction.
 */
public final class ForwardingDisposable implements j.c.u0.c_2 {
    @e_2
    public j.c.u0.c_2 delegate;

    @e_2
    public final j.c.u0.c_2 getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(@e_2 j.c.u0.c_2 delegate) {
        this.delegate = delegate;
    }

    // Without a delegate there is nothing to cancel, so it counts as disposed.
    @Override
    public boolean m() {
        j.c.u0.c_2 current = this.delegate;
        return current != null ? current.m() : true;
    }

    @Override
    public void r() {
        // With no delegate set, r() does nothing.
        j.c.u0.c_2 current = this.delegate;
        if (current != null) {
            current.r();
        }

    }

    public ForwardingDisposable(@e_2 j.c.u0.c_2 delegate) {
        this.delegate = delegate;
    }

    /**
     * Bit 1 of mask discards the given delegate, so the no-arg constructor starts with none.
     */
    public ForwardingDisposable(j.c.u0.c_2 delegate, int mask, w marker) {
        this((mask & 1) != 0 ? null : delegate);
    }

    public ForwardingDisposable() {
        this((j.c.u0.c_2)null, 1, (w)null);
    }
}
