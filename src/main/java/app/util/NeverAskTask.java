/*
 * Runnable that sets the next review time to Long.MAX_VALUE, which the current time never reaches,
 * so scheduleReviewPrompt stops posting, then requests the review flow.
 */
package app.util;

import app.prefs.AppPreferences;

public final class NeverAskTask implements Runnable {

    @Override
    public final void run() {
        AppPreferences.INSTANCE.setInAppReviewTimeMillis(Long.MAX_VALUE);
        PromptManager.access$requestInAppReview(PromptManager.INSTANCE);
    }

    private NeverAskTask() {
    }

    public static final NeverAskTask INSTANCE = new NeverAskTask();
}
