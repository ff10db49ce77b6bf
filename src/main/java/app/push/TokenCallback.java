package app.push;

import app.log.ALog;

import f.k.a.b.r.f_2;
import f.k.a.b.r.m_2;
import f.k.h.b0.z;

import j.c.n0;

import l.y2.u.k0;

import q.d.a.d_2;

public final class TokenCallback<TResult> implements f_2<z> {
    public final PushTokenProvider.TokenObservable.CancelFlag cancelFlag;
    public final n0 observer;

    @Override
    public void a(m_2 task) {
        this.handleTokenTask(task);
    }

    public final void handleTokenTask(@d_2 m_2<z> task) {
        k0.p(task, "task");
        String fcmToken;
        // A failed task and a missing result both end up as a null token.
        if (task.v()) {
            z result = task.r();
            fcmToken = result != null ? result.a() : null;
        } else {
            fcmToken = null;
        }

        String message = "fcmToken: " + fcmToken;
        ALog.debug(message);
        // Once the subscriber has set the flag, nothing is delivered.
        if (!cancelFlag.m()) {
            // Null and empty tokens are treated alike and reported as an error rather than
            // emitted.
            boolean isEmpty = fcmToken == null || fcmToken.length() == 0;

            if (isEmpty) {
                observer.e(new Exception("fcmToken is empty"));
            } else {
                observer.h(fcmToken);
            }
        }

    }

    public TokenCallback(PushTokenProvider.TokenObservable.CancelFlag cancelFlag, n0 observer) {
        this.cancelFlag = cancelFlag;
        this.observer = observer;
    }
}
