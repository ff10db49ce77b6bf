/*
 * RxJava error Consumer that casts the emitted object to Throwable and forwards it to an optional
 * ImageUtils.ImageCallback's onError; it does nothing when the callback is null.
 */
package app.image.util;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final ImageUtils.ImageCallback listener;

    @Override
    public final void accept(Object throwable) {
        ImageUtils.ImageCallback imageCallback = this.listener;
        if (imageCallback != null) imageCallback.onError((Throwable) throwable);
    }

    public ErrorConsumer(ImageUtils.ImageCallback imageCallback) {
        this.listener = imageCallback;
    }
}
