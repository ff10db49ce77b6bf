/*
 * Completion listener for the launched review flow; it logs only whether the task succeeded and
 * the exception message, and has no other effect.
 */
package app.util;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.log.ALog;

public final class ReviewFailureListener<ResultT> implements OnCompleteListener<Void> {


	@Override
    public final void onComplete(Task<Void> task) {
        Exception exception = task.getException();
        // The message part is null when the task carries no exception.
        ALog.debug("showInAppReview2: " + task.isSuccessful() + " msg: " + (exception == null ? null : exception.getMessage()));
    }

    private ReviewFailureListener() {
    }

    public static final ReviewFailureListener INSTANCE = new ReviewFailureListener();
}
