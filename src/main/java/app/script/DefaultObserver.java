package app.script;

import j.c.n0;

/**
 * Leaves n empty, so subclasses only write the other methods of n0.
 */
public abstract class DefaultObserver<T> implements n0<T> {

    @Override
    public void n(@q.d.a.d_2 j.c.u0.c_2 d) {
        // Nothing to do on subscribe.
    }
}
