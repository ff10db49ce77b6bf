/*
 * Stateless RxJava Function, shared through INSTANCE, that clears a Glide instance's disk cache
 * and emits true.
 */
package app.image.util;

import com.bumptech.glide.Glide;

import io.reactivex.functions.Function;

public final class FinishAction implements Function {
    public static final FinishAction INSTANCE = new FinishAction();

    /**
     * Glide requires clearDiskCache to run off the main thread, so this must be applied on a
     * background scheduler. Any input that is not a Glide instance throws ClassCastException.
     */
    @Override
    public final Object apply(Object target) {
        ((Glide) target).clearDiskCache();
        return Boolean.TRUE;
    }

    private FinishAction() {
    }
}
