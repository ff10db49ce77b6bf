package app.util;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import f.k.a.d.a.l.a;

import app.image.util.ActivityStack;
import app.log.ALog;

public final class ReviewInfoListener<ResultT> implements a<ReviewInfo> {

    @Override
    public final void a(f.k.a.d.a.l.e_2<ReviewInfo> task) {
        Activity activity = ActivityStack.getTopActivity();
        ALog.debug("showInAppReview1: " + task.k() + ", " + activity);
        // The flow starts only when task.k() is true and a top activity exists. Otherwise the
        // result is only logged.
        if (task.k() && activity != null) {
            this.manager.a(activity, task.h()).a(ReviewFailureListener.INSTANCE);
        }

    }

    public ReviewInfoListener(f.k.a.d.a.i.a manager) {
        this.manager = manager;
    }

    public final f.k.a.d.a.i.a manager;
}
