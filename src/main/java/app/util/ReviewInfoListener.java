/*
 * Receives the review-info result and launches the review flow with the manager that requested it,
 * on the activity at the top of ActivityStack when the result arrives. ReviewFailureListener then
 * logs the outcome.
 */
package app.util;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

import app.image.util.ActivityStack;
import app.log.ALog;

public final class ReviewInfoListener<ResultT> implements OnCompleteListener<ReviewInfo> {

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        Activity activity = ActivityStack.getTopActivity();
        ALog.debug("showInAppReview1: " + task.isSuccessful() + ", " + activity);
        // A failed request, or no top activity at completion, ends after the debug log with no
        // review shown.
        if (task.isSuccessful() && activity != null) {
            this.manager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(ReviewFailureListener.INSTANCE);
        }

    }

    public ReviewInfoListener(ReviewManager manager) {
        this.manager = manager;
    }

    public final ReviewManager manager;
}
