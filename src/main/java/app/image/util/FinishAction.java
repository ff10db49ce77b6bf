package app.image.util;

import f.e.a.f_2;

import j.c.x0.o_2;

/**
 * This is a stateless singleton. It calls b() on the target and always yields TRUE.
 */
public final class FinishAction implements o_2 {
    public static final FinishAction INSTANCE = new FinishAction();

    @Override
    public final Object e(Object target) {
        ((f_2) target).b();
        return Boolean.TRUE;
    }

    private FinishAction() {
    }
}
