/*
 * RxJava Consumer that ignores the emitted value and reports success to an optional
 * ImageUtils.ImageCallback; a null callback makes it a no-op.
 */
package app.image.util;

import io.reactivex.functions.Consumer;

public final class BooleanSuccessConsumer implements Consumer {
    public final ImageUtils.ImageCallback listener;

    @Override
    public final void accept(Object it) {
        ImageUtils.ImageCallback imageCallback = this.listener;
        if (imageCallback != null) imageCallback.onSuccess();
    }

    public BooleanSuccessConsumer(ImageUtils.ImageCallback imageCallback) {
        this.listener = imageCallback;
    }
}
