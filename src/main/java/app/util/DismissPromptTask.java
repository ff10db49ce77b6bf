/*
 * Runnable that records that the in-app review was shown with an order, then asks PromptManager to
 * request the review flow.
 */
package app.util;

import app.prefs.AppPreferences;

public final class DismissPromptTask implements Runnable {

    @Override
    public final void run() {
        AppPreferences.INSTANCE.setShowInAppReviewWithOrder(true);
        PromptManager.access$requestInAppReview(PromptManager.INSTANCE);
    }

    private DismissPromptTask() {
    }

    public static final DismissPromptTask INSTANCE = new DismissPromptTask();
}
