/*
 * Runnable posted by scheduleReviewRequest that asks PromptManager to request the in-app review
 * flow.
 */
package app.util;

public final class ReviewRequestTask implements Runnable {

    @Override
    public final void run() {
        PromptManager.access$requestInAppReview(PromptManager.INSTANCE);
    }

    private ReviewRequestTask() {
    }

    public static final ReviewRequestTask INSTANCE = new ReviewRequestTask();
}
