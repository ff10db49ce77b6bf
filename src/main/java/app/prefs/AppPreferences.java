/*
 * Exposes app-level values as typed getters and setters backed by SharedPreferences: review and
 * banner timing, a banner counter and several order flags. Each property has a static
 * PreferenceDelegate built from a key and a default. Each also has a Kotlin property reference in
 * PROPERTIES, whose index the accessors pass to the delegate. The delegate reads or writes on
 * every call, so nothing is cached here. All seven delegates share the preferences file that
 * preferenceWithDefaults picks when mask 4 is set.
 */
package app.prefs;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * 保存和app level相关的内容
 *
 */
public final class AppPreferences {
    /**
     * The accessors fix the index order: 0 comment time, 1 banner time, 2 banner count, 3 in-app
     * review time, 4 complete-order flag, 5 review-with-order flag, 6 bag-delete flag. The
     * delegate only null-checks the reference, so the key comes from the delegate, not from the
     * index.
     */
    public static final KProperty[] PROPERTIES = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "nextShowCommentTimeMillis",
            "getNextShowCommentTimeMillis()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "nextShowBannerTimeMillis", "getNextShowBannerTimeMillis()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "bannerShowCount", "getBannerShowCount()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "inAppReviewTimeMillis", "getInAppReviewTimeMillis()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "flagCompleteOrder", "getFlagCompleteOrder()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "showInAppReviewWithOrder", "getShowInAppReviewWithOrder()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "showBagDeleteFlag", "getShowBagDeleteFlag()Z", 0))};
    /**
     * The single shared instance. All state lives in the static delegates.
     */
    public static final AppPreferences INSTANCE = new AppPreferences();

    public final void setNextShowCommentTimeMillis(long value) {
        nextShowCommentTimeMillis$delegate.setValue(this, PROPERTIES[0], value);
    }

    public final long getNextShowCommentTimeMillis() {
        // Read with getLong because the delegate's default -1L is a Long. The cast to Number then
        // unboxes it.
        return ((Number) nextShowCommentTimeMillis$delegate.getValue(this,
                PROPERTIES[0])).longValue();
    }


    public final void setNextShowBannerTimeMillis(long value) {
        nextShowBannerTimeMillis$delegate.setValue(this, PROPERTIES[1], value);
    }

    public final long getNextShowBannerTimeMillis() {
        return ((Number) nextShowBannerTimeMillis$delegate.getValue(this,
                PROPERTIES[1])).longValue();
    }


    public final void setBannerShowCount(int value) {
        bannerShowCount$delegate.setValue(this, PROPERTIES[2], value);
    }

    public final int getBannerShowCount() {
        // The default 0 is an Integer, so the key is read with getInt, and the setter's boxed int
        // is written with putInt. The two types must stay aligned, or SharedPreferences throws
        // ClassCastException on read.
        return ((Number) bannerShowCount$delegate.getValue(this, PROPERTIES[2])).intValue();
    }


    public final void setInAppReviewTimeMillis(long value) {
        inAppReviewTimeMillis$delegate.setValue(this, PROPERTIES[3], value);
    }

    public final long getInAppReviewTimeMillis() {
        return ((Number) inAppReviewTimeMillis$delegate.getValue(this,
                PROPERTIES[3])).longValue();
    }


    public final void setFlagCompleteOrder(boolean value) {
        flagCompleteOrder$delegate.setValue(this, PROPERTIES[4], value);
    }

    public final boolean getFlagCompleteOrder() {
        // The Boolean default guarantees a non-null Boolean to unbox.
        return (Boolean) flagCompleteOrder$delegate.getValue(this, PROPERTIES[4]);
    }


    public final void setShowInAppReviewWithOrder(boolean value) {
        showInAppReviewWithOrder$delegate.setValue(this, PROPERTIES[5], value);
    }

    public final boolean getShowInAppReviewWithOrder() {
        return (Boolean) showInAppReviewWithOrder$delegate.getValue(this, PROPERTIES[5]);
    }


    public final void setShowBagDeleteFlag(boolean value) {
        showBagDeleteFlag$delegate.setValue(this, PROPERTIES[6], value);
    }

    public final boolean getShowBagDeleteFlag() {
        return (Boolean) showBagDeleteFlag$delegate.getValue(this, PROPERTIES[6]);
    }

    public static final String KEY_NEXT_SHOW_COMMENT_TIME = "next_show_comment_time_millis";
    public static final String KEY_NEXT_SHOW_BANNER_TIME = "next_show_banner_time_millis";
    public static final String KEY_BANNER_SHOW_COUNT = "banner_show_count";
    public static final String KEY_IN_APP_REVIEW_TIME = "in_app_review_time_millis";
    public static final String KEY_FLAG_COMPLETE_ORDER = "flag_complete_order";
    public static final String KEY_SHOW_IN_APP_REVIEW_WITH_ORDER = "show_in_app_review_with_order";
    public static final String KEY_SHOW_DELETE_BAG_FLAG = "show_delete_bag_flag";
    /**
     * The delegates are created during class initialisation, which fetches the BaseApplication
     * instance. The class must not load before that instance exists, because a null application
     * fails the null check in preference.
     */
    @org.jetbrains.annotations.NotNull
    public static final PreferenceDelegate nextShowCommentTimeMillis$delegate = PreferenceDelegatesKt.preferenceWithDefaults(
            KEY_NEXT_SHOW_COMMENT_TIME, -1L, null, 4, null);
    /**
     * Timestamps default to -1L until a value is first written. The L suffix matters, because the
     * default's boxed type picks the SharedPreferences method.
     */
    @org.jetbrains.annotations.NotNull
    public static final PreferenceDelegate nextShowBannerTimeMillis$delegate = PreferenceDelegatesKt.preferenceWithDefaults(
            KEY_NEXT_SHOW_BANNER_TIME, -1L, null, 4, null);
    @org.jetbrains.annotations.NotNull
    public static final PreferenceDelegate bannerShowCount$delegate = PreferenceDelegatesKt.preferenceWithDefaults(
            KEY_BANNER_SHOW_COUNT, 0, null, 4, null);
    @org.jetbrains.annotations.NotNull
    public static final PreferenceDelegate inAppReviewTimeMillis$delegate = PreferenceDelegatesKt.preferenceWithDefaults(
            KEY_IN_APP_REVIEW_TIME, -1L, null, 4, null);
    @org.jetbrains.annotations.NotNull
    public static final PreferenceDelegate flagCompleteOrder$delegate = PreferenceDelegatesKt.preferenceWithDefaults(
            KEY_FLAG_COMPLETE_ORDER, false, null, 4, null);
    @org.jetbrains.annotations.NotNull
    public static final PreferenceDelegate showInAppReviewWithOrder$delegate = PreferenceDelegatesKt.preferenceWithDefaults(
            KEY_SHOW_IN_APP_REVIEW_WITH_ORDER, false, null, 4, null);
    @org.jetbrains.annotations.NotNull
    public static final PreferenceDelegate showBagDeleteFlag$delegate = PreferenceDelegatesKt.preferenceWithDefaults(
            KEY_SHOW_DELETE_BAG_FLAG, false, null, 4, null);

}
