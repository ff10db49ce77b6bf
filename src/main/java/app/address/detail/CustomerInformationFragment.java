/*
 * Runs the checkout step where the shopper enters an email, picks one shipping address and may opt
 * in to store news, then asks the presenter to start payment. onViewCreated reads the arguments,
 * builds the views and the address adapter, and then asks the presenter for the news preference
 * and the address list. The presenter answers through the contract View callbacks. selectedIndex
 * holds the single selected row and is shared by the list callbacks, onActivityResult and submit.
 * Together with a non-empty email field, it decides whether the continue button is enabled. The
 * address editor is started for a result, and its returned address is merged into the list in
 * onActivityResult.
 */
package app.address.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.common.utils.KeyboardHelper;
import com.branebex.common.widget.recyclerview.FixedLinearLayoutManager;
import com.branebex.shopping.R;
import com.branebex.shopping.views.address.AddressActivity;
import com.branebex.shopping.views.address.contract.CustomerInformationContract;
import com.branebex.shopping.views.address.presenter.CustomerInformationPresenter;
import com.branebex.shopping.views.home.order.widget.OrderStateView;
import com.branebex.shopping.views.web.ProductWebViewActivity;

import app.address.Address;
import app.address.AddressListAdapter;
import app.address.model.AddressParcel;
import app.analytics.events.AnalyticsEvents;
import app.image.util.ResourceUtils;
import app.lifecycle3.RemoteConfigManager;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.ui.base.BaseMvpLazyFragment;
import app.ui.binding3.CustomerInformationBinding;
import app.ui.tabs.SimpleTextWatcher;
import app.util.AppResetHelper;
import app.util.ViewExtKt;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import com.blankj.utilcode.util.ActivityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomerInformationFragment extends BaseMvpLazyFragment<
    CustomerInformationContract.View,
    CustomerInformationPresenter
    > implements CustomerInformationContract.View {

    /**
     * Assigned the class's fully qualified name in the static initializer at the end of the class.
     */
    @NotNull
    public static final String TAG;

    /**
     * Static holder for newInstance and getTag, reached as CustomerInformationFragment.Companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * ui.
     */
    private CustomerInformationBinding viewBinding;

    /**
     * args.
     */
    private StoreParamsEntity store;
    /**
     * Falls back to empty when the argument is absent, and is passed unchanged to
     * startContinuePayment.
     */
    private String            discountCode = "";
    /**
     * Used only when opening the checkout web page in showCheckoutWebPage.
     */
    private boolean           fromSquare;

    /**
     * logic.
     */
    private AddressListAdapter adapter;

    /**
     * Selected address index, -1 if none.
     */
    private int selectedIndex = -1;

    /**
     * Every other method reaches its views through viewBinding, so they all depend on this having
     * run first.
     */
    @Override
    @Nullable
    public View onCreateView(@NotNull final LayoutInflater inflater,
                           @Nullable final ViewGroup container,
                           @Nullable final Bundle savedInstanceState) {
        viewBinding = CustomerInformationBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull final View view,
                              @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. loadData reads store, which readArguments sets. If showAddresses is
        // called with the loaded list, it needs the adapter that setupViews builds.
        readArguments();
        setupViews();
        loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses any open soft keyboard when the screen stops being visible.
        hideKeyboard();
    }

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode,
                                 @Nullable final Intent data) {
        // Results that arrive while the activity is gone or finishing are dropped, so no views are
        // touched.
        if (!ActivityUtils.isActivityAlive(getActivity())) {
            return;
        }

        if (requestCode == ADDRESS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Address updateAddress = data.getParcelableExtra(
                    "address"
                );
                if (updateAddress != null) {
                    // A negative index means no list entry matches the returned address, so it is
                    // treated as new. It is put at the top and becomes the only selection.
                    // Otherwise the matching row is replaced in place.
                    int index = adapter.indexOf(updateAddress);
                    if (index < 0) {
                        int selected = selectedIndex;
                        // NO_POSITION is -1, the same value selectedIndex uses for "none".
                        if (selected != RecyclerView.NO_POSITION) {
                            // remove last selection.
                            Address lastSelectedAddress =
                                adapter.getItem(selected);
                            if (lastSelectedAddress != null) {
                                lastSelectedAddress.setSelected(false);
                                adapter.notifyItemChanged(selected);
                            }
                        }

                        // add new selection.
                        updateAddress.setSelected(true);
                        // Both branches leave the new address at index 0, which matches
                        // selectedIndex = 0 below.
                        if (adapter.isEmpty()) {
                            adapter.addItem(updateAddress);
                        } else {
                            adapter.insertItem(0, updateAddress);
                        }
                        // Example: three rows with index 1 selected. Row 1 is cleared, the new
                        // address goes in at 0, the old row 1 moves to 2, and selectedIndex
                        // becomes 0.
                        selectedIndex = 0;
                        viewBinding.addressListRcv.scrollToPosition(selectedIndex);
                        // A new selection can enable the continue button if the email field
                        // already has text.
                        updateContinueButtonState();
                    } else {
                        // index >= 0
                        adapter.replaceItem(index, updateAddress);
                    }

                    // address list state.
                    showAddressList();
                }
            }
        }
    }

    /**
     * Initialize arguments.
     */
    private void readArguments() {
        // requireArguments throws when no bundle was set, so the fragment must be built through
        // Companion.newInstance.
        Bundle args = requireArguments();

        StoreParamsEntity storeArgs;
        storeArgs = args.<StoreParamsEntity>getParcelable(
            "store_params"
        );
        // A missing store argument is replaced by the default store, so store is never null after
        // this.
        if (storeArgs == null) {
            storeArgs = StoreParamsEntity.Companion.getDefault();
        }
        this.store = storeArgs;

        discountCode = args.getString("discount_code", "");
        // Defaults to false when the key is absent.
        fromSquare = args.getBoolean("from_square");
    }

    /**
     * Initialize logic.
     */
    private void loadData() {
        // The news preference is looked up per store id. setReceiveNewsChecked is the View method
        // that sets the checkbox from outside.
        getPresenter().isReceiveStoreNews(store.getStoreId());
        getPresenter().loadAllAddress();
    }

    /**
     * Initialize ui.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        // Without a context nothing below runs, including creation of the adapter.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // address view-list.
        showAddressList();
        adapter = new AddressListAdapter(null, true, false);
        // Tapping this control opens the editor on that row's address. The editor's result comes
        // back through onActivityResult.
        adapter.setOnDeleteClick(
            (adapter, view, index) -> {
                Address address = adapter.getItem(index);
                if (address != null) {
                    openAddressEditor(address);
                }
                return Unit.INSTANCE;
            }
        );
        // Keeps at most one row selected. Example: selectedIndex 2, tap row 0: row 2 is cleared
        // and redrawn, row 0 is selected, and selectedIndex becomes 0. Tapping row 0 again skips
        // the clearing step, because the index equals selectedIndex, then unselects it and sets
        // selectedIndex to -1.
        adapter.setOnEditClick(
            (adapter, view, index) -> {
                int lastSelectedIndex = selectedIndex;
                if (lastSelectedIndex != index) {
                    Address lastSelectedAddress =
                        adapter.getItem(lastSelectedIndex);
                    if (lastSelectedAddress != null) {
                        lastSelectedAddress.setSelected(false);
                        adapter.notifyItemChanged(lastSelectedIndex);
                    }
                }

                Address selectedAddress = adapter.getItem(index);
                if (selectedAddress != null) {
                    if (selectedAddress.isSelected()) {
                        // already selected: unselect.
                        selectedAddress.setSelected(false);
                        selectedIndex = -1;
                    } else {
                        selectedAddress.setSelected(true);
                        selectedIndex = index;
                    }
                    // Redraws the tapped row so its selected look matches the flag.
                    adapter.notifyItemChanged(index);
                }

                // Changing the selection can enable or disable the continue button.
                updateContinueButtonState();
                return Unit.INSTANCE;
            }
        );

        CustomerInformationBinding iv = viewBinding;
        iv.customerTitleLayout.setTitle(
            ResourceUtils.getString(
                R.string.customer_information_text
            )
        );

        // titlebar back listener.
        iv.customerTitleLayout.setLeftBackClickListener(
            new BackClickListener(iv, this, context)
        );

        // title bar view control.
        iv.customerTitleLayout.setBagViewShow(false);
        iv.customerTitleLayout.setRefreshViewShow(false);

        // news visible.
        iv.receiveNewsLl.setVisibility(
            RemoteConfigManager.isCheckoutNewsEnabled()
                ? View.VISIBLE
                : View.GONE
        );

        // continue button enabled.
        iv.continuePaymentTv.setEnabled(false);

        // email edittext.
        iv.customerEmailEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable final CharSequence s,
                                      final int start,
                                      final int before,
                                      final int count) {
                // Each edit of the email re-evaluates the continue button.
                updateContinueButtonState();
            }
        });
        // Enter on key-down only hides the keyboard and consumes the event. Key-up and other keys
        // are left to the default handling.
        iv.customerEmailEt.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
                hideKeyboard();
                return true;
            }
            return false;
        });
        // The text watcher is added before this setText, so prefilling the email also runs
        // updateContinueButtonState. A null or empty stored email becomes an empty field.
        CharSequence email = getPresenter().getEmail();
        boolean emailEmpty = TextUtils.isEmpty(email);
        if (emailEmpty) {
            iv.customerEmailEt.setText("");
        } else {
            iv.customerEmailEt.setText(email);
        }

        // item onclick.
        iv.receiveNewsLl.setOnClickListener(
            new ReceiveNewsClickListener(iv, this, context)
        );

        // Passing null opens the editor in create mode.
        iv.newAddressTv.setOnClickListener(v -> openAddressEditor(null));
        iv.continuePaymentTv.setOnClickListener(v -> submit());

        iv.addressListRcv.setLayoutManager(
            new FixedLinearLayoutManager(context)
        );
        // With no item animator, notifyItemChanged redraws rows at once without a change
        // animation.
        iv.addressListRcv.setItemAnimator(null);
        iv.addressListRcv.setAdapter(adapter);
        // Touches are not split among child rows, so a second finger cannot tap a different row
        // during a first tap and send a second selection toggle.
        iv.addressListRcv.setMotionEventSplittingEnabled(false);

        // Focuses the email field and brings up the keyboard when the screen is built.
        showKeyboard(iv.customerEmailEt);
    }

    /**
     * Open address module.
     *
     * @param address if null, create. else edit.
     */
    private void openAddressEditor(@Nullable final Address address) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The address extra is null when creating. The editor is opened in edit-only mode, and its
        // result is matched by ADDRESS_REQUEST_CODE in onActivityResult.
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("just_edit_mode", true);
        startActivityForResult(intent, ADDRESS_REQUEST_CODE);
    }

    // --------------------------------------------
    // check.
    // --------------------------------------------
    private int isReceiveNewsChecked() {
        // Returns 1 or 0 for the payment request. It is always 0 while the news feature is
        // disabled, even if the checkbox was left selected.
        int ret = 0;
        if (RemoteConfigManager.isCheckoutNewsEnabled()) {
            ret = viewBinding.receiveNewsCb.isSelected() ? 1 : 0;
        }
        return ret;
    }

    // --------------------------------------------
    // address.
    // --------------------------------------------
    private void showAddressList() {
        // Hides the status view and shows the new-address action, so it undoes
        // showEmptyAddressState.
        CustomerInformationBinding iv = viewBinding;

        // detail
        iv.addressListStateView.resetState();
        iv.addressListStateView.setVisibility(View.GONE);

        // action
        iv.newAddressTv.setVisibility(View.VISIBLE);
    }

    /**
     * In the empty state, the status view itself opens the editor in create mode.
     */
    private void showEmptyAddressState() {
        CustomerInformationBinding iv = viewBinding;

        // detail
        iv.addressListStateView.setEmptyState(() -> {
            openAddressEditor(null);
            return Unit.INSTANCE;
        });
        iv.addressListStateView.setVisibility(View.VISIBLE);

        // action
        iv.newAddressTv.setVisibility(View.INVISIBLE);
    }

    // --------------------------------------------
    // button. loading.
    // --------------------------------------------
    public void hideLoading() {
        // Hides the loading overlay and returns it to its default state.
        OrderStateView iv = viewBinding.stateOsv;
        iv.setVisibility(View.GONE);
        iv.setDefaultState();
    }

    public void showLoading() {
        OrderStateView iv = viewBinding.stateOsv;
        iv.setVisibility(View.VISIBLE);
        iv.setLoadingState();
    }

    /**
     * Only shows the shared server-error toast.
     */
    private void hideProgress() {
        AppResetHelper.showServerErrorToast();
    }

    private void hideKeyboard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The keyboard is hidden through whichever view currently has focus. With no focused view
        // there is nothing to hide.
        View focusV = activity.getCurrentFocus();
        if (focusV != null) {
            KeyboardHelper.hideSoftInput(focusV, true);
        }
    }

    private void updateContinueButtonState() {
        CustomerInformationBinding iv = viewBinding;
        // availableself is true when ViewExtKt.isEmpty reports the email field as not empty.
        boolean availableself = !ViewExtKt.isEmpty(iv.customerEmailEt);

        // The email field's selected flag mirrors whether it has text.
        iv.customerEmailEt.setSelected(availableself);
        // Enabled only with both an address and an email. For example, a filled email with
        // selectedIndex -1 leaves the button disabled.
        iv.continuePaymentTv.setEnabled(
            selectedIndex != RecyclerView.NO_POSITION
            &&
            availableself
        );
    }

    private void submit() {
        // Runs from the continue button and again from the out-of-stock dialog's OK button. It
        // returns quietly, with no loading shown, when the email is empty or no address is
        // selected.
        String email = ViewExtKt.getString(viewBinding.customerEmailEt);
        if (TextUtils.isEmpty(email)) {
            return;
        }
        // The email is stored before the address check, so it is kept even if submit stops there.
        getPresenter().setEmail(email);
        // selectedIndex may be -1 here, and the null check below stops the submit in that case.
        Address selectedAddress = adapter.getItem(selectedIndex);
        if (selectedAddress == null) {
            return;
        }
        int receiveNews = isReceiveNewsChecked();
        // The chosen address's priority is updated before payment starts. The loading overlay is
        // shown until a contract callback turns it off.
        getPresenter().updateAddressPriority(selectedAddress);
        setLoading(true);
        getPresenter().startContinuePayment(
            store.getStoreId(),
            email,
            selectedAddress,
            discountCode,
            receiveNews
        );
    }

    // --------------------------------------------
    // CustomerInformationContract.View
    // --------------------------------------------
    @Override
    public void onCheckoutFailed() {
        // Failure callbacks all clear the loading overlay before reporting.
        setLoading(false);
        hideProgress();
    }

    @Override
    public void showOutOfStockFromCart(final int deleteCount) {
        setLoading(false);
        // The plural text is chosen only when more than one item was removed, so a count of 0 or 1
        // uses the singular text. OK closes the activity, because the cart no longer holds the
        // items.
        showAlertDialog(
            null,
            ResourceUtils.getString(
                deleteCount > 1
                    ?
                    R.string.checkout_all_product_out_of_stock_plural
                    :
                    R.string.checkout_all_product_out_of_stock_singular
            ),
            ResourceUtils.getString(
                R.string.common_ok_text
            ),
            (dialog, which) -> {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                dismissAlertDialog();
            }
        );
    }

    @Override
    public void onRequestFailed() {
        setLoading(false);
        hideProgress();
    }

    @Override
    public void onFatalError() {
        // Unlike the other failure callbacks, a fatal error also closes the activity.
        setLoading(false);
        hideProgress();

        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void setReceiveNewsChecked(final boolean isReceive) {
        // Only sets the checkbox. Nothing is saved here, whereas ReceiveNewsClickListener saves on
        // each tap.
        viewBinding.receiveNewsCb.setSelected(isReceive);
    }

    @Override
    public void onServerError() {
        setLoading(false);
        showAlertDialog(
            null,
            ResourceUtils.getString(
                R.string.common_server_error_toast_text
            ),
            ResourceUtils.getString(
                R.string.common_ok_text
            ),
            (dialog, which) -> dismissAlertDialog()
        );
    }

    @Override
    public void showCheckoutWebPage(@NotNull final AddressParcel checkoutInfo) {
        FragmentActivity activity = getActivity();
        ProductWebViewActivity.start(
            activity,
            store,
            checkoutInfo,
            false,
            true,
            fromSquare
        );
        // Loading is cleared after the checkout page is started.
        setLoading(false);
    }

    @Override
    public void setLoading(final boolean isShow) {
        if (isShow) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showOutOfStock(final int deleteCount) {
        // The sold-out event is logged for the store whenever this is called, whether or not a
        // dialog follows.
        AnalyticsEvents.logSoldOutPopShow(store.getStoreId());

        setLoading(false);
        // A count of 1 shows the singular text and a count above 1 shows the plural text with the
        // number filled in. Zero or less shows no dialog. In both dialogs, OK runs submit again
        // with the same email and address.
        if (deleteCount == 1) {
            showAlertDialog(
                null,
                ResourceUtils.getString(
                    R.string.checkout_out_of_stock_singular
                ),
                ResourceUtils.getString(
                    R.string.common_ok_text
                ),
                (dialog, which) -> submit()
            );
        } else if (deleteCount > 1) {
            showAlertDialog(
                null,
                ResourceUtils.getFormatString(
                    R.string.checkout_out_of_stock_plural,
                    deleteCount
                ),
                ResourceUtils.getString(
                    R.string.common_ok_text
                ),
                (dialog, which) -> submit()
            );
        }
    }

    @Override
    public void showAddresses(@Nullable final List<Address> addressList) {
        // A null or empty list clears the adapter and shows the empty state.
        if (addressList == null || addressList.isEmpty()) {
            adapter.setNewData(null);
            showEmptyAddressState();
        } else {
            // The first address is marked selected before the list reaches the adapter, so it
            // appears selected at once and selectedIndex matches it.
            addressList.get(0).setSelected(true);
            selectedIndex = 0;
            adapter.setNewData(addressList);
            showAddressList();
            updateContinueButtonState();
        }
    }

    @Override
    public void onCheckoutError() {
        setLoading(false);
        AppResetHelper.showNoNetworkToast();
    }

    /**
     * Called from onDestroyView so that views from the old hierarchy are not returned after the
     * view is recreated.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Looks up views lazily by id and keeps each result in viewCache. It returns null while the
     * fragment has no view. A null lookup result is stored too, but since get then returns null,
     * the next call searches again.
     */
    public View findViewCachedById(final int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View nonnullV = getView();
            if (nonnullV == null) {
                return null;
            }
            view = nonnullV.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Raw map from view id to View. It is created on first use by findViewCachedById.
     */
    private HashMap viewCache;

    /**
     * Gives {@link ReceiveNewsClickListener} access to the store.
     */
    static StoreParamsEntity getStore(CustomerInformationFragment fragment) {
        // Package-level access to the private store field, used by ReceiveNewsClickListener.
        return fragment.store;
    }

    /**
     * Identifies the address editor's result in onActivityResult.
     */
    public static final int ADDRESS_REQUEST_CODE = 10002;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Creates a new instance.
         *
         * @param store        store with info.
         * @param discountCode may empty.
         * @param fromSquare   passed on to the checkout page.
         * @return new CustomerInformationFragment
         */
        public @NotNull CustomerInformationFragment newInstance(
            @NotNull StoreParamsEntity store,
            @NotNull String discountCode,
            boolean fromSquare) {
            // The bundle keys must match the ones read in readArguments, or the store falls back
            // to the default and the other arguments to their empty defaults.
            CustomerInformationFragment ret = new CustomerInformationFragment();
            Bundle args = new Bundle();
            args.putParcelable("store_params", store);
            args.putString("discount_code", discountCode);
            args.putBoolean("from_square", fromSquare);
            ret.setArguments(args);
            return ret;
        }

        /**
         * @return TAG
         */
        public @NotNull String getTag() {
            return TAG;
        }
    }

    static {
        // Fills TAG once, when the class is loaded.
        String name = CustomerInformationFragment.class.getName();
        TAG = name;
    }
}
