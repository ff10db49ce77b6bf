package app.script;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Leaves onSubscribe empty, so subclasses only write the other methods of SingleObserver.
 */
public abstract class DefaultObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(@org.jetbrains.annotations.NotNull Disposable d) {
        // Nothing to do on subscribe.
    }
}
