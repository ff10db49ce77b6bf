package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.play.core.review.ReviewInfo;

import app.base.BaseActivity;
import app.base.BaseApplication;
import app.debugconfig.ConfigCenter;
import app.dialog.CommentDialog;
import app.image.util.ActivityStack;
import app.image.util.TaskRunner;
import app.lifecycle3.RemoteConfigManager;
import app.log.ALog;
import app.prefs.AppPreferences;
import app.ui.variant.BannerView;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Decides when to show the review banner, the comment dialog and the in-app review, keeping its
 * times and counts in AppPreferences. For banners and review prompts, a stored time of -1 means
 * the check has never run. The first check only stores now plus a wait and answers no, and later
 * checks pass once that time is reached. Each schedule method posts a task to the main thread
 * after one second and returns its Disposable, or returns null. Every task ends in
 * requestInAppReview, which asks Play for review info and hands it to ReviewInfoListener.
 */
public final class PromptManager {

    /**
     * addBanner raises the stored count on each call, and shouldShowPrompt refuses once the count
     * reaches this limit.
     */
    public static final int MAX_PROMPT_COUNT = 2;

    public static final PromptManager INSTANCE = new PromptManager();

    @JvmStatic
    public static final boolean shouldShowPrompt() {
        boolean shouldShow = false;
        if (RemoteConfigManager.isReviewsBannerEnabled() &&
                AppPreferences.INSTANCE.getBannerShowCount() < MAX_PROMPT_COUNT) {
            // For example, a first check at time T stores T plus 7 days and answers false; any
            // later check at or after that time answers true while the count is below 2.
            if (AppPreferences.INSTANCE.getNextShowBannerTimeMillis() == -1L) {
                // 首次检查时只记录下次可展示的时间
                AppPreferences.INSTANCE.setNextShowBannerTimeMillis(
                        System.currentTimeMillis() + daysToMillis(7));
            } else if (System.currentTimeMillis() >= AppPreferences.INSTANCE.getNextShowBannerTimeMillis()) {
                shouldShow = true;
            }
        }
        return shouldShow;
    }

    @JvmStatic
    public static final boolean shouldShowCommentDialog() {
        // Unlike the banner check, nothing is stored here; the dialog is allowed once the current
        // time reaches the stored comment time.
        return RemoteConfigManager.isReviewsPopupEnabled() && System.currentTimeMillis() >= AppPreferences.INSTANCE.getNextShowCommentTimeMillis();
    }

    @JvmStatic
    public static final long daysToMillis(int days) {
        // The cast makes the multiplication long; 30 days is 2,592,000,000 ms, which is beyond the
        // int range.
        return (long)days * INSTANCE.getIntervalUnit();
    }

    @JvmStatic
    public static final long monthsToMillis(int months) {
        // A month counts as 30 days, so 2 months is 60 days.
        return daysToMillis(months * 30);
    }

    private final long getIntervalUnit() {
        // With forced test time, a day lasts one second, so the 7-day banner wait becomes 7
        // seconds.
        return ConfigCenter.isForceTestTime() ? 1000L : 86400000L;
    }

    @JvmStatic
    public static final void removeBanner(@NotNull BannerView bannerView) {

        // The listener is cleared first so the removed banner keeps no reference to the caller's
        // listener.
        bannerView.setOnItemClickListener(null);
        ViewParent parent = bannerView.getParent();
        // When the parent is null or not a ViewGroup, nothing is removed.
        ViewGroup viewGroup = (ViewGroup)(parent instanceof ViewGroup ? parent : null);
        if (viewGroup != null) {
            viewGroup.removeView(bannerView);
        }

    }

    @JvmStatic
    @NotNull
    public static final BannerView addBanner(@NotNull FrameLayout parent, @NotNull BannerView.OnItemClickListener listener) {
        // The count rises when the banner is added, so each call uses up one of the allowed
        // showings.
        AppPreferences.INSTANCE.setBannerShowCount(AppPreferences.INSTANCE.getBannerShowCount() + 1);
        Context context = parent.getContext();
        BannerView bannerView = new BannerView(context, null, 0, 6, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The banner is full width, as tall as its content, and pinned to the bottom of the frame.
        layoutParams.gravity = Gravity.BOTTOM;
        bannerView.setLayoutParams(layoutParams);
        bannerView.setOnItemClickListener(listener);
        parent.addView(bannerView);
        return bannerView;
    }

    /**
     * Fragment tag for the comment dialog, set to CommentDialog's class name in the static block.
     */
    public static final String commentDialogTag;

    @JvmStatic
    public static final void showCommentDialog(@Nullable Activity activity) {
        // With no activity given, the top activity from ActivityStack is used.
        Activity it = activity != null ? activity : ActivityStack.getTopActivity();
        BaseActivity baseActivity = (BaseActivity)(!(it instanceof BaseActivity) ? null : it);
        // The activity must be a BaseActivity at least started, because showNow commits the
        // fragment at once.
        if (baseActivity != null && DelayExtKt.isActive(baseActivity)) {
            // The config and time checks come after the activity check, so an inactive activity
            // logs a warning even when the dialog would not be due.
            if (!shouldShowCommentDialog()) {
                return;
            }

            CommentDialog.Companion.newInstance(false).showNow(baseActivity.getSupportFragmentManager(), commentDialogTag);
        } else {
            ALog.warn("activity state is invalid: " + baseActivity);
        }

    }

    public static void showCommentDialog$default(Activity activity, int mask, Object unused) {
        // Bit 0 of mask marks the activity as not given; it becomes null, and the top activity is
        // used.
        if ((mask & 1) != 0) {
            activity = null;
        }
        showCommentDialog(activity);
    }

    private final void requestInAppReview() {

            // The manager is built on the application context; ReviewInfoListener takes the result
            // and picks the activity only when the info arrives.
            com.google.android.play.core.review.ReviewManager manager = com.google.android.play.core.review.ReviewManagerFactory.create(BaseApplication.getInstance());
            com.google.android.gms.tasks.Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new ReviewInfoListener<>(manager));
    }

    private PromptManager() {
    }

    public final void dismissPrompt() {
        // Sets the order-complete flag that scheduleDismissPrompt requires before it posts
        // anything.
        AppPreferences.INSTANCE.setFlagCompleteOrder(true);
    }

    @Nullable
    public final io.reactivex.disposables.Disposable scheduleReviewPrompt() {
        long reviewTimeMillis = AppPreferences.INSTANCE.getInAppReviewTimeMillis();
        boolean shouldRequestAfterDelay = false;
        // For example, a first call at time T stores T plus 3 days and returns null. A call after
        // that time posts NeverAskTask, which moves the time to Long.MAX_VALUE, so every later
        // call returns null.
        if (reviewTimeMillis == -1L) {
            // 首次检查时只记录下次可请求的时间
            AppPreferences.INSTANCE.setInAppReviewTimeMillis(System.currentTimeMillis() + daysToMillis(3));
        } else if (System.currentTimeMillis() >= reviewTimeMillis) {
            shouldRequestAfterDelay = true;
        }
        return shouldRequestAfterDelay ? TaskRunner.postMainDelayed(NeverAskTask.INSTANCE, 1000L, TimeUnit.MILLISECONDS) : null;
    }

    @Nullable
    public final io.reactivex.disposables.Disposable scheduleDismissPrompt() {
        // Posts only when an order is complete and review-with-order is not yet recorded;
        // DismissPromptTask records it, so later calls return null.
        return !AppPreferences.INSTANCE.getFlagCompleteOrder() || AppPreferences.INSTANCE.getShowInAppReviewWithOrder() ? null : TaskRunner.postMainDelayed(DismissPromptTask.INSTANCE, 1000L, TimeUnit.MILLISECONDS);
    }

    @Nullable
    public final io.reactivex.disposables.Disposable scheduleReviewRequest() {
        // Because of the pre-increment, only the fifth call in this process posts the request;
        // earlier and later calls return null.
        return ++promptCounter == 5 ? TaskRunner.postMainDelayed(ReviewRequestTask.INSTANCE, 1000L, TimeUnit.MILLISECONDS) : null;
    }

    static {
        String name = CommentDialog.class.getName();
        commentDialogTag = name;
    }

    /**
     * Kept in memory only, so the count starts again at zero in each new process.
     */
    public static int promptCounter = 0;

    /**
     * Static bridge that lets the task classes reach the private requestInAppReview.
     */
    public static final void access$requestInAppReview(PromptManager manager) {
        manager.requestInAppReview();
    }
}
