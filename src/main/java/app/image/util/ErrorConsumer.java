package app.image.util;

import j.c.x0.g_2;

/**
 * The received value is cast to Throwable and passed to onError. Nothing happens when no callback
 * was given.
 */
public final class ErrorConsumer implements g_2 {
    public final ImageUtils.ImageCallback $listener$inlined;

    @Override
    public final void h(Object throwable) {
        ImageUtils.ImageCallback imageCallback = this.$listener$inlined;
        if (imageCallback != null) imageCallback.onError((Throwable) throwable);
    }

    public ErrorConsumer(ImageUtils.ImageCallback imageCallback) {
        this.$listener$inlined = imageCallback;
    }
}
