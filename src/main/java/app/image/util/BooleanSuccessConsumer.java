package app.image.util;

import j.c.x0.g_2;

/**
 * The emitted value is ignored and success is reported. A null callback makes this a no-op.
 */
public final class BooleanSuccessConsumer implements g_2 {
    public final ImageUtils.ImageCallback $listener$inlined;

    @Override
    public final void h(Object it) {
        ImageUtils.ImageCallback imageCallback = this.$listener$inlined;
        if (imageCallback != null) imageCallback.onSuccess();
    }

    public BooleanSuccessConsumer(ImageUtils.ImageCallback imageCallback) {
        this.$listener$inlined = imageCallback;
    }
}
