package app.push;

import com.google.firebase.iid.FirebaseInstanceId;

import j.c.n0;

import l.y2.u.k0;

import q.d.a.d_2;

public final class PushTokenProvider {

    @d_2
    public final TokenObservable newTokenObservable() {
        return new TokenObservable();
    }

    public static final PushTokenProvider INSTANCE = new PushTokenProvider();

    /**
     * Each subscription starts its own token request.
     */
    public static final class TokenObservable extends j.c.k0<String> {

        public static final class CancelFlag implements j.c.u0.c_2 {
            /**
             * Volatile because the flag may be set on the subscriber's thread and read in the task
             * callback on another.
             */
            public volatile boolean disposed;

            @Override
            public boolean m() {
                return disposed;
            }

            @Override
            public void r() {
                disposed = true;
            }
        }

        @Override
        public void e1(@d_2 n0<? super String> observer) {
            k0.p(observer, "observer");
            // Lets the observer cancel before the token arrives
            CancelFlag cancelFlag = new CancelFlag();
            observer.n(cancelFlag);

            FirebaseInstanceId instanceId = FirebaseInstanceId.p();
            k0.o(instanceId, "FirebaseInstanceId.getInstance()");
            // TokenCallback checks cancelFlag before emitting. A disposed observer therefore
            // receives neither the token nor an error.
            instanceId.q().e(new TokenCallback<>(cancelFlag, observer));
        }
    }
}
