/*
 * Completes one token Single from a Firebase instance-ID task. A failed task, a missing result, or
 * a null or zero-length token all become an error, and any other token goes to onSuccess. Nothing
 * is delivered once the observer has disposed its CancelFlag. The token is logged at debug level
 * before that check.
 */
package app.push;

import app.log.ALog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import io.reactivex.SingleObserver;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TokenCallback<TResult> implements OnCompleteListener<InstanceIdResult> {
    public final PushTokenProvider.TokenObservable.CancelFlag cancelFlag;
    public final SingleObserver observer;

    @Override
    public void onComplete(Task task) {
        this.handleTokenTask(task);
    }

    public final void handleTokenTask(@NotNull Task<InstanceIdResult> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        String fcmToken;
        if (task.isSuccessful()) {
            InstanceIdResult result = task.getResult();
            fcmToken = result != null ? result.getToken() : null;
        } else {
            fcmToken = null;
        }

        String message = "fcmToken: " + fcmToken;
        ALog.debug(message);
        // Checked only after the task finishes, so a disposal during the request suppresses both
        // success and error.
        if (!cancelFlag.isDisposed()) {
            boolean isEmpty = fcmToken == null || fcmToken.length() == 0;

            if (isEmpty) {
                observer.onError(new Exception("fcmToken is empty"));
            } else {
                observer.onSuccess(fcmToken);
            }
        }

    }

    public TokenCallback(PushTokenProvider.TokenObservable.CancelFlag cancelFlag, SingleObserver observer) {
        this.cancelFlag = cancelFlag;
        this.observer = observer;
    }
}
