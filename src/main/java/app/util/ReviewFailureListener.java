package app.util;

import f.k.a.d.a.l.a;

import app.log.ALog;

public final class ReviewFailureListener<ResultT> implements a<Void> {


	@Override
    public final void a(f.k.a.d.a.l.e_2<Void> task) {
        // The exception may be null, so the message is guarded. The result is only logged.
        Exception exception = task.g();
        ALog.debug("showInAppReview2: " + task.k() + " msg: " + (exception == null ? null : exception.getMessage()));
    }

    private ReviewFailureListener() {
    }

    public static final ReviewFailureListener INSTANCE = new ReviewFailureListener();
}
