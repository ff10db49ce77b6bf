/*
 * Wraps a replaceable RxJava Disposable, so callers can hold one handle while the underlying
 * subscription is swapped through setDelegate. Both disposal and the disposed query go to whatever
 * delegate is current at call time. Disposing does not clear the field, and a delegate set after
 * dispose is not disposed until dispose is called again.
 */
package app.checkout.bag;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class ForwardingDisposable implements io.reactivex.disposables.Disposable {
    @Nullable
    public io.reactivex.disposables.Disposable delegate;

    @Nullable
    public final io.reactivex.disposables.Disposable getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(@Nullable io.reactivex.disposables.Disposable delegate) {
        this.delegate = delegate;
    }

    // Without a delegate there is nothing to cancel, so it counts as disposed.
    @Override
    public boolean isDisposed() {
        io.reactivex.disposables.Disposable current = this.delegate;
        return current != null ? current.isDisposed() : true;
    }

    @Override
    public void dispose() {
        io.reactivex.disposables.Disposable current = this.delegate;
        if (current != null) {
            current.dispose();
        }

    }

    public ForwardingDisposable(@Nullable io.reactivex.disposables.Disposable delegate) {
        this.delegate = delegate;
    }

    /**
     * Bit 1 of mask drops the given delegate, so the no-argument constructor starts with none.
     */
    public ForwardingDisposable(io.reactivex.disposables.Disposable delegate, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : delegate);
    }

    public ForwardingDisposable() {
        this(null, 1, null);
    }
}
