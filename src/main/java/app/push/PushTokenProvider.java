/*
 * Fetches the Firebase instance-ID token as an RxJava Single. Each subscription creates a
 * CancelFlag and hands it to the observer first. It then asks Firebase for the instance ID and
 * attaches a TokenCallback, which delivers the token or an error. Disposing only sets the flag:
 * the Firebase request still completes, and the callback then delivers nothing.
 */
package app.push;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.SingleObserver;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PushTokenProvider {

    @NotNull
    public final TokenObservable newTokenObservable() {
        return new TokenObservable();
    }

    public static final PushTokenProvider INSTANCE = new PushTokenProvider();

    public static final class TokenObservable extends io.reactivex.Single<String> {

        public static final class CancelFlag implements io.reactivex.disposables.Disposable {
            /**
             * Volatile because dispose may run on a different thread from the Firebase completion
             * callback that reads it.
             */
            public volatile boolean disposed;

            @Override
            public boolean isDisposed() {
                return disposed;
            }

            @Override
            public void dispose() {
                disposed = true;
            }
        }

        @Override
        public void subscribeActual(@NotNull SingleObserver<? super String> observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            // Lets the observer cancel before the token arrives
            CancelFlag cancelFlag = new CancelFlag();
            observer.onSubscribe(cancelFlag);

            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
            Intrinsics.checkNotNullExpressionValue(instanceId, "FirebaseInstanceId.getInstance()");
            instanceId.getInstanceId().addOnCompleteListener(new TokenCallback<>(cancelFlag, observer));
        }
    }
}
