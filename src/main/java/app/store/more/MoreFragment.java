/*
 * Shows a store's "more" page: logo, name, domain, description, contact actions, social links, and
 * rows that open orders, stores, addresses and settings. newInstance writes the store params into
 * the arguments, and onViewCreated reads them back. It then fills the views with a placeholder
 * state and asks the presenter for store details, follow state and badge count. The MoreView
 * callbacks rebind parts of the layout. storeInfo keeps the last accepted store detail and drives
 * the call, email and store-dialog actions. viewBinding must be set in onCreateView and store in
 * onViewCreated before any helper runs, because each helper throws when either is missing.
 */
package app.store.more;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.branebex.shopping.R;
import com.branebex.shopping.views.address.AddressActivity;
import com.branebex.shopping.views.home.more.contract.MoreContract;
import com.branebex.shopping.views.home.more.presenter.MorePresenter;
import com.branebex.shopping.views.home.more.widget.StoreSocialView;
import com.branebex.shopping.views.home.order.OrderActivity;
import com.branebex.shopping.views.setting.SettingsActivity;
import com.branebex.shopping.views.switch1.SwitchStoreActivity;
import com.branebex.shopping.widget.ExpandedTextView;

import app.analytics.events.AnalyticsEvents;
import app.home.store.StoreHeaderView.OnStoreDetailListener;
import app.image.util.ImageUtils;
import app.image.util.ImageViewKt;
import app.image.util.IntentUtils;
import app.image.util.ResourcesUtils;
import app.nav.tabs.callback.TabActionListener;
import app.nav.tabs.callback.TabHelper;
import app.nav.tabs.callback.TabSelectionCallback;
import app.nav.tabs.mapper.SocialAccountEntity;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.ui.base.BaseMvpLazyFragment;
import app.ui.binding3.LayoutFragmentMoreBinding;
import app.util.AppResetHelper;
import app.util.ContactActions;
import app.util.UrlUtil;
import app.util.ViewExtKt;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serves as the presenter's view, as a tab that reacts to selection, and as the listener passed to
 * the activity when the store dialog opens.
 */
public final class MoreFragment extends BaseMvpLazyFragment<MoreContract.MoreView, MorePresenter>
        implements MoreContract.MoreView, TabSelectionCallback, OnStoreDetailListener {

    public final static Companion Companion = new Companion(null);
    /**
     * Assigned in onCreateView; every helper reads it through a null check that throws instead of
     * returning, so helpers must not run before the view exists.
     */
    public LayoutFragmentMoreBinding viewBinding;
    /**
     * Assigned once in onViewCreated and never null afterwards, because a missing argument falls
     * back to StoreParamsEntity.Companion.empty().
     */
    public StoreParamsEntity store;
    /**
     * Stays null until showStoreInfo accepts an entity whose store id matches store; while null,
     * callStore, emailStore and openStoreDialog all do nothing.
     */
    public StoreEntity storeInfo;
    /**
     * The call dialog currently shown, or null; callStore always dismisses the old one before
     * assigning a new one, so at most one is held.
     */
    public Dialog dialog;
    /**
     * Raw map from view id to View, created on first lookup in findCachedViewById and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;

    // Lets SuffixClickListener reach the private openStoreDialog
    public static final void showStoreDialog(MoreFragment fragment) {
        fragment.openStoreDialog();
    }

    /**
     * Static entry point that just forwards to Companion, so callers get the same argument bundle
     * either way.
     */
    @JvmStatic
    @NotNull
    public static final MoreFragment newInstance(@NotNull StoreParamsEntity storeParamsEntity) {
        return Companion.newInstance(storeParamsEntity);
    }

    /**
     * Clears the field after dismissing, so a second call (for example from onStop after
     * callStore) does nothing.
     */
    private void dismissDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
            this.dialog = null;
        }
    }

    /**
     * Sends three presenter requests keyed on the store; this class binds store details, follow
     * state and badge count only in showStoreInfo, showFollowState and showBadgeCount. It needs
     * store set first, otherwise it throws.
     */
    private void loadData() {
        MorePresenter morePresenter = getPresenter();
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        morePresenter.handleSearch(storeParamsEntity.getStoreId());
        getPresenter().loadFollowState();
        getPresenter().loadBadgeCount();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Runs from onViewCreated after store is assigned and after onCreateView set viewBinding;
        // both are read below and throw if unset.
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        // Only the name from the params is known yet. With no logo, URL or description,
        // bindStoreInfo shows the empty-logo drawable and hides the description.
        bindStoreInfo(null, storeParamsEntity.getStoreName(), null, null);
        // A null entity makes both email and phone "", which takes the last branch: the contact
        // block and its divider are hidden and no show events are logged.
        updateContactVisibility(null);
        updateOrdersVisibility();
        // Zero takes the count <= 0 branch, so the label is formatted with "" and shows no count
        // suffix.
        updateStoreCount(0);
        // The store rows stay hidden until showFollowState passes true.
        setStoreSectionVisible(false);
        // Null counts as empty, so the social view is hidden and the description gets the 8dp top
        // margin.
        updateSocialLinks(null);

        LayoutFragmentMoreBinding fragmentMoreBinding = this.viewBinding;
        if (fragmentMoreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        fragmentMoreBinding.moreEmailTv.setOnClickListener(view -> emailStore());
        fragmentMoreBinding.moreCallTv.setOnClickListener(view -> callStore());
        // The description text gets a listener that opens the store dialog only while its suffix
        // is showing.
        fragmentMoreBinding.moreDetailTv.setOnClickListener(new SuffixClickListener(fragmentMoreBinding, this));
        // The share row calls refreshStore, which shows loading and asks the presenter to share
        // the store rather than reload it.
        fragmentMoreBinding.moreShareStoreRl.setOnClickListener(view -> refreshStore());
        fragmentMoreBinding.moreMyOrdersRl.setOnClickListener(view -> openOrders());
        fragmentMoreBinding.moreMyStoresRl.setOnClickListener(view -> openSwitchStore());
        fragmentMoreBinding.moreMyAddressRl.setOnClickListener(view -> openAddress());
        fragmentMoreBinding.moreSettingRl.setOnClickListener(view -> openSettings());
    }

    /**
     * The phone number comes from getPhoneNumber, as in updateContactVisibility. Both must read
     * the same getter or the call row and the call action disagree.
     */
    private void callStore() {
        String contactPhone;
        StoreEntity storeEntity = this.storeInfo;
        if (storeEntity != null) {
            contactPhone = storeEntity.getPhoneNumber();
        } else {
            contactPhone = null;
        }
        // Null, empty and whitespace-only numbers all return here, before any dialog is shown or
        // any event is logged.
        if (contactPhone != null && !StringsKt.isBlank(contactPhone) ? false : true) {
            return;
        }
        // The previous dialog is dismissed before the field is overwritten, so no earlier dialog
        // is left open without a reference.
        dismissDialog();
        this.dialog = ContactActions.showCallDialog(getActivity(), contactPhone);
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        // The click event is logged only after a dialog has been requested for a non-blank number.
        AnalyticsEvents.logStoreEvent("more_call_click", storeParamsEntity.getStoreId());
    }

    /**
     * The email address comes from getEmail, matching updateContactVisibility.
     */
    private void emailStore() {
        String contactEmail;
        StoreEntity storeEntity = this.storeInfo;
        if (storeEntity != null) {
            contactEmail = storeEntity.getEmail();
        } else {
            contactEmail = null;
        }
        // Same rule as callStore: a null, empty or whitespace-only address returns without sending
        // or logging.
        if (contactEmail != null && !StringsKt.isBlank(contactEmail) ? false : true) {
            return;
        }
        FragmentActivity activity = getActivity();
        String string = ResourcesUtils.getString(R.string.feedback_suffix_email);
        Intrinsics.checkNotNullExpressionValue(string, "ResourcesUtils.getString…ng.feedback_suffix_email)");
        // Mask 4 sets bit 2, so the third argument, passed as null, takes its declared default;
        // the activity, address and suffix text are used as given.
        ContactActions.sendEmail$default(activity, contactEmail, null, string, 4, null);
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        AnalyticsEvents.logStoreEvent("more_email_click", storeParamsEntity.getStoreId());
    }

    private void openAddress() {
        // Mask 14 is 2 + 4 + 8, so the arguments at positions 1, 2 and 3 (null, 0, false) take
        // their declared defaults; only the activity is used as passed.
        AddressActivity.Companion.start$default(AddressActivity.Companion, getActivity(), null, 0, false, 14, null);
    }

    private void openOrders() {
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        boolean isSupportedStore = storeParamsEntity.isSupportedStore();
        // Same predicate as updateOrdersVisibility: for an unsupported store the row is hidden and
        // a click here opens nothing.
        if (isSupportedStore) {
            OrderActivity.start(getActivity(), storeParamsEntity, false);
        }
    }

    private void openSwitchStore() {
        SwitchStoreActivity.Companion companion = SwitchStoreActivity.Companion;
        FragmentActivity activity = getActivity();
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        companion.start(activity, storeParamsEntity.getStoreId());
        // Logged after the store switcher has been started with the current store id.
        AnalyticsEvents.logMoreMyStoreClick();
    }

    private void openSettings() {
        SettingsActivity.SettingsLauncher settingsLauncher = SettingsActivity.launcher;
        FragmentActivity activity = getActivity();
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        settingsLauncher.start(activity, storeParamsEntity);
    }

    private void refreshStore() {
        // Paired with the hideLoading call at the start of showShareText.
        showLoading(false);
        MorePresenter morePresenter = getPresenter();
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        morePresenter.shareStore(storeParamsEntity);
    }

    private void openStoreDialog() {
        FragmentActivity activity = getActivity();
        // An activity that does not implement TabActionListener becomes null, so the tap is
        // ignored.
        if (!(activity instanceof TabActionListener)) {
            activity = null;
        }
        TabActionListener tabActionListener = (TabActionListener) activity;
        if (tabActionListener != null) {
            StoreEntity storeEntity = this.storeInfo;
            // Before showStoreInfo has accepted a matching entity, storeInfo is null and nothing
            // opens. Otherwise the fragment passes itself so the activity can report back through
            // onDetailClick.
            if (storeEntity != null) {
                tabActionListener.onItemClicked(storeEntity, true, this);
            }
        }
    }

    private void updateOrdersVisibility() {
        LayoutFragmentMoreBinding fragmentMoreBinding = this.viewBinding;
        if (fragmentMoreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        boolean isSupportedStore = storeParamsEntity.isSupportedStore();
        RelativeLayout relativeLayout = fragmentMoreBinding.moreMyOrdersRl;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "moreMyOrdersRl");
        // GONE, not INVISIBLE, so the row takes no space for an unsupported store.
        relativeLayout.setVisibility(isSupportedStore ? View.VISIBLE : View.GONE);
    }

    private void updateStoreCount(int count) {
        String str;
        LayoutFragmentMoreBinding fragmentMoreBinding = this.viewBinding;
        if (fragmentMoreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        TextView textView = fragmentMoreBinding.myStoresTv;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.myStoresTv");
        // For example, a count of 3 formats the label with " (3)", while 0 or a negative count
        // formats it with "" and shows no number.
        if (count <= 0) {
            str = ResourcesUtils.getFormatString(R.string.my_stores_text, "");
        } else {
            str = ResourcesUtils.getFormatString(R.string.my_stores_text, " (" + count + ")");
        }
        textView.setText(str);
    }

    private void setStoreSectionVisible(boolean visible) {
        LayoutFragmentMoreBinding fragmentMoreBinding = this.viewBinding;
        if (fragmentMoreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        RelativeLayout relativeLayout = fragmentMoreBinding.moreMyStoresRl;
        relativeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Null entities or null fields become "", so the branches below depend only on whether each
     * string has any characters.
     */
    private void updateContactVisibility(StoreEntity storeInfo) {
        LayoutFragmentMoreBinding fragmentMoreBinding = this.viewBinding;
        if (fragmentMoreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        CharSequence email;
        if (storeInfo == null) {
            email = null;
        } else {
            email = storeInfo.getEmail();
        }
        if (email == null) {
            email = "";
        }
        CharSequence phone;
        if (storeInfo == null) {
            phone = null;
        } else {
            phone = storeInfo.getPhoneNumber();
        }
        if (phone == null) {
            phone = "";
        }
        boolean hasEmail = true;
        if (email.length() <= 0) {
            hasEmail = false;
        }
        // Both present shows every contact view. Email only hides the call view and the second
        // divider, and phone only hides the email view and the second divider. Neither hides the
        // block and the first divider but leaves the inner views' visibility as it was.
        if (hasEmail && phone.length() > 0) {
            View moreContactDivider = fragmentMoreBinding.moreContactDivider;
            Intrinsics.checkNotNullExpressionValue(moreContactDivider, "moreContactDivider");
            moreContactDivider.setVisibility(View.VISIBLE);
            LinearLayout moreContactLl = fragmentMoreBinding.moreContactLl;
            Intrinsics.checkNotNullExpressionValue(moreContactLl, "moreContactLl");
            moreContactLl.setVisibility(View.VISIBLE);
            TextView moreEmailTv = fragmentMoreBinding.moreEmailTv;
            Intrinsics.checkNotNullExpressionValue(moreEmailTv, "moreEmailTv");
            moreEmailTv.setVisibility(View.VISIBLE);
            TextView moreCallTv = fragmentMoreBinding.moreCallTv;
            Intrinsics.checkNotNullExpressionValue(moreCallTv, "moreCallTv");
            moreCallTv.setVisibility(View.VISIBLE);
            View moreContactDivider2 = fragmentMoreBinding.moreContactDivider2;
            Intrinsics.checkNotNullExpressionValue(moreContactDivider2, "moreContactDivider2");
            moreContactDivider2.setVisibility(View.VISIBLE);
        } else if (email.length() > 0) {
            View moreContactDivider = fragmentMoreBinding.moreContactDivider;
            Intrinsics.checkNotNullExpressionValue(moreContactDivider, "moreContactDivider");
            moreContactDivider.setVisibility(View.VISIBLE);
            LinearLayout moreContactLl = fragmentMoreBinding.moreContactLl;
            Intrinsics.checkNotNullExpressionValue(moreContactLl, "moreContactLl");
            moreContactLl.setVisibility(View.VISIBLE);
            TextView moreEmailTv = fragmentMoreBinding.moreEmailTv;
            Intrinsics.checkNotNullExpressionValue(moreEmailTv, "moreEmailTv");
            moreEmailTv.setVisibility(View.VISIBLE);
            TextView moreCallTv = fragmentMoreBinding.moreCallTv;
            Intrinsics.checkNotNullExpressionValue(moreCallTv, "moreCallTv");
            moreCallTv.setVisibility(View.GONE);
            View moreContactDivider2 = fragmentMoreBinding.moreContactDivider2;
            Intrinsics.checkNotNullExpressionValue(moreContactDivider2, "moreContactDivider2");
            moreContactDivider2.setVisibility(View.GONE);
        } else if (phone.length() > 0) {
            View moreContactDivider = fragmentMoreBinding.moreContactDivider;
            Intrinsics.checkNotNullExpressionValue(moreContactDivider, "moreContactDivider");
            moreContactDivider.setVisibility(View.VISIBLE);
            LinearLayout moreContactLl = fragmentMoreBinding.moreContactLl;
            Intrinsics.checkNotNullExpressionValue(moreContactLl, "moreContactLl");
            moreContactLl.setVisibility(View.VISIBLE);
            TextView moreEmailTv = fragmentMoreBinding.moreEmailTv;
            Intrinsics.checkNotNullExpressionValue(moreEmailTv, "moreEmailTv");
            moreEmailTv.setVisibility(View.GONE);
            TextView moreCallTv = fragmentMoreBinding.moreCallTv;
            Intrinsics.checkNotNullExpressionValue(moreCallTv, "moreCallTv");
            moreCallTv.setVisibility(View.VISIBLE);
            View moreContactDivider2 = fragmentMoreBinding.moreContactDivider2;
            Intrinsics.checkNotNullExpressionValue(moreContactDivider2, "moreContactDivider2");
            moreContactDivider2.setVisibility(View.GONE);
        } else {
            View moreContactDivider = fragmentMoreBinding.moreContactDivider;
            Intrinsics.checkNotNullExpressionValue(moreContactDivider, "moreContactDivider");
            moreContactDivider.setVisibility(View.GONE);
            LinearLayout moreContactLl = fragmentMoreBinding.moreContactLl;
            Intrinsics.checkNotNullExpressionValue(moreContactLl, "moreContactLl");
            moreContactLl.setVisibility(View.GONE);
        }
        // Show events are logged on every call with a non-empty field, so each accepted
        // showStoreInfo logs them again.
        if (email.length() > 0) {
            StoreParamsEntity storeParamsEntity = this.store;
            if (storeParamsEntity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
            }
            AnalyticsEvents.logStoreEvent("more_email_show", storeParamsEntity.getStoreId());
        }
        if (phone.length() > 0) {
            StoreParamsEntity storeParamsEntity2 = this.store;
            if (storeParamsEntity2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
            }
            AnalyticsEvents.logStoreEvent("more_call_show", storeParamsEntity2.getStoreId());
        }
    }

    private void updateSocialLinks(List<SocialAccountEntity> socialAccounts) {
        boolean isEmpty = true;
        LayoutFragmentMoreBinding fragmentMoreBinding = this.viewBinding;
        if (fragmentMoreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        StoreSocialView storeSocialView = fragmentMoreBinding.storeSocialView;
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        // The store id is set even when the view is about to be hidden, so it is already current
        // before setData runs.
        storeSocialView.setStoreId(storeParamsEntity.getStoreId());
        // Null and an empty list are treated the same way: both leave isEmpty true.
        if (socialAccounts != null && !socialAccounts.isEmpty()) {
            isEmpty = false;
        }
        if (isEmpty) {
            StoreSocialView storeSocialView2 = fragmentMoreBinding.storeSocialView;
            Intrinsics.checkNotNullExpressionValue(storeSocialView2, "storeSocialView");
            storeSocialView2.setVisibility(View.GONE);
            ExpandedTextView expandedTextView = fragmentMoreBinding.moreDetailTv;
            Intrinsics.checkNotNullExpressionValue(expandedTextView, "moreDetailTv");
            // Without the social row the description sits 8dp below the previous view; with it,
            // 16dp.
            ViewExtKt.setTopMargin(expandedTextView, (int) ResourcesUtils.getDimension(R.dimen.dp_8));
            return;
        }
        StoreSocialView storeSocialView3 = fragmentMoreBinding.storeSocialView;
        Intrinsics.checkNotNullExpressionValue(storeSocialView3, "storeSocialView");
        storeSocialView3.setVisibility(View.VISIBLE);
        ExpandedTextView expandedTextView2 = fragmentMoreBinding.moreDetailTv;
        Intrinsics.checkNotNullExpressionValue(expandedTextView2, "moreDetailTv");
        ViewExtKt.setTopMargin(expandedTextView2, (int) ResourcesUtils.getDimension(R.dimen.dp_16));
        // Data is set only after the view is made visible, and only on a non-empty list.
        fragmentMoreBinding.storeSocialView.setData(socialAccounts);
    }

    /**
     * Called once with placeholders from initViews and again with real values from showStoreInfo;
     * each call overwrites logo, name, domain and description.
     */
    private void bindStoreInfo(String logoUrl, String name, String storeUrl, String storeDescription) {
        boolean isLogoEmpty;
        LayoutFragmentMoreBinding fragmentMoreBinding = this.viewBinding;
        if (fragmentMoreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        // Null and "" both count as no logo and show the bundled empty-logo drawable instead of
        // loading.
        if (logoUrl != null && logoUrl.length() != 0) {
            isLogoEmpty = false;
        } else {
            isLogoEmpty = true;
        }
        if (isLogoEmpty) {
            fragmentMoreBinding.moreLogoIv.setImageResource(R.drawable.icon_store_logo_empty);
        } else {
            ImageView imageView = fragmentMoreBinding.moreLogoIv;
            Intrinsics.checkNotNullExpressionValue(imageView, "moreLogoIv");
            ImageViewKt.loadImageWithDefaults(imageView, logoUrl, ImageUtils.storeLogoOptions(), null, null, 12, null);
        }
        TextView moreNameTv = fragmentMoreBinding.moreNameTv;
        Intrinsics.checkNotNullExpressionValue(moreNameTv, "moreNameTv");
        // A null name is shown as an empty label instead of keeping the previous text.
        if (name == null) {
            name = "";
        }
        moreNameTv.setText(name);
        // Only the domain derived from the store URL is shown; a null result becomes "".
        String host = UrlUtil.getStoreUrlDomain(storeUrl);
        if (host == null) {
            host = "";
        }
        Intrinsics.checkNotNullExpressionValue(host, "UrlUtil.getStoreUrlDomain(storeUrl) ?: \"\"");
        TextView moreDomainTv = fragmentMoreBinding.moreDomainTv;
        Intrinsics.checkNotNullExpressionValue(moreDomainTv, "moreDomainTv");
        moreDomainTv.setText(host);
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        // The domain is hidden for an all-in-one store or when no domain could be derived;
        // otherwise it is shown.
        moreDomainTv.setVisibility((storeParamsEntity.isAllInOneStore() || host.length() <= 0) ? View.GONE : View.VISIBLE);
        if (storeDescription != null && storeDescription.length() != 0) {
            ExpandedTextView expandedTextView = fragmentMoreBinding.moreDetailTv;
            Intrinsics.checkNotNullExpressionValue(expandedTextView, "moreDetailTv");
            expandedTextView.setVisibility(View.VISIBLE);
            // Each rebind resets the description to the collapsed state.
            fragmentMoreBinding.moreDetailTv.setText(storeDescription, ExpandedTextView.State.COLLAPSED);
            return;
        }
        ExpandedTextView expandedTextView2 = fragmentMoreBinding.moreDetailTv;
        Intrinsics.checkNotNullExpressionValue(expandedTextView2, "moreDetailTv");
        // Null or empty descriptions hide the text, which also removes the only view that can open
        // the store dialog.
        expandedTextView2.setVisibility(View.GONE);
    }

    @Override
    public void onDetailClick() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof TabActionListener)) {
            activity = null;
        }
        TabActionListener tabActionListener = (TabActionListener) activity;
        if (tabActionListener != null) {
            tabActionListener.onLoadingChanged(true);
        }
    }

    @Override
    public void showFollowState(boolean visible) {
        // Follow state directly controls whether the store rows are visible.
        setStoreSectionVisible(visible);
    }

    @Override
    public void showShareText(@Nullable String text) {
        // Loading is hidden first, whatever the result, so the indicator from refreshStore always
        // ends.
        hideLoading();
        // Null or empty share text shows the server error toast instead of sharing.
        if (text != null && text.length() != 0) {
            IntentUtils.shareText(getActivity(), text, ResourcesUtils.getString(R.string.share_via));
        } else {
            AppResetHelper.showServerErrorToast();
        }
    }

    @Override
    public void showStoreInfo(@Nullable StoreEntity storeEntity) {
        // Loading is hidden even when the entity is ignored below.
        hideLoading();
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        // Only a result for this fragment's store id is bound; for example, an entity for store B
        // arriving while store holds A is dropped, and storeInfo and the views keep their earlier
        // values.
        if (Intrinsics.areEqual(storeParamsEntity.getStoreId(), storeEntity != null ? storeEntity.getStoreId() : null)) {
            this.storeInfo = storeEntity;
            bindStoreInfo(storeEntity.getLogoUrl(), storeEntity.getStoreName(), storeEntity.getStoreUrl(), storeEntity.getDescription());
            updateContactVisibility(storeEntity);
            updateSocialLinks(storeEntity.getSocialAccounts());
        }
    }

    @Override
    public void showBadgeCount(int count) {
        // The count is passed straight to updateStoreCount, so zero or a negative count shows no
        // suffix.
        updateStoreCount(count);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the returned root is attached by the fragment framework.
        LayoutFragmentMoreBinding inflate = LayoutFragmentMoreBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutFragmentMoreBindin…flater, container, false)");
        this.viewBinding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        return inflate.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // On stop the activity is notified first, then any call dialog is dismissed and released.
        onDetailClick();
        dismissDialog();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The key must match the one written in Companion.newInstance; requireArguments throws if
        // the fragment has no arguments at all.
        StoreParamsEntity storeParamsEntity = (StoreParamsEntity) requireArguments().getParcelable("store_params");
        if (storeParamsEntity == null) {
            // A missing parcelable falls back to the empty params, so store is never null after
            // this line.
            storeParamsEntity = StoreParamsEntity.Companion.empty();
        }
        this.store = storeParamsEntity;
        // store must be assigned before these two calls, since both read it and throw if it is
        // unset.
        initViews();
        loadData();
    }

    public void clearViewCache() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Returns null without caching when the fragment has no view. A null findViewById result is
     * stored too, and because a stored null reads as a miss, the next call searches again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onTabSelected() {
        // Tab reselection is handed to TabHelper with this fragment as the target.
        TabHelper.dispatchAction(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared when the view is destroyed, so views from an old hierarchy are not
        // returned after a new view is created.
        clearViewCache();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; it only chains to the no-arg constructor.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final MoreFragment newInstance(@NotNull StoreParamsEntity storeParamsEntity) {
            // Null params fail here, before the fragment is created.
            Intrinsics.checkNotNullParameter(storeParamsEntity, "store");
            MoreFragment moreFragment = new MoreFragment();
            Bundle bundle = new Bundle();
            // Written under "store_params", the key that onViewCreated reads.
            bundle.putParcelable("store_params", storeParamsEntity);
            Unit unit = Unit.INSTANCE;
            moreFragment.setArguments(bundle);
            return moreFragment;
        }
    }
}
