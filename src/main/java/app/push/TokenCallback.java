package app.push;

import app.log.ALog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import f.k.h.b0.z;

import io.reactivex.SingleObserver;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TokenCallback<TResult> implements OnCompleteListener<z> {
    public final PushTokenProvider.TokenObservable.CancelFlag cancelFlag;
    public final SingleObserver observer;

    @Override
    public void a(Task task) {
        this.handleTokenTask(task);
    }

    public final void handleTokenTask(@NotNull Task<z> task) {
        Intrinsics.checkNotNullParameter(task, "task");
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

    public TokenCallback(PushTokenProvider.TokenObservable.CancelFlag cancelFlag, SingleObserver observer) {
        this.cancelFlag = cancelFlag;
        this.observer = observer;
    }
}
