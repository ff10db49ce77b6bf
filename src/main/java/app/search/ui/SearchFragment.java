/*
 * Runs the search screen: one RecyclerView switches between a linear list of saved keywords and a
 * two-column product grid, driven by viewState. Typing, the keyboard search action, history taps
 * and the clear, cancel and history-clear buttons all lead into search() or the reset helpers, and
 * the presenter answers through the SearchView callbacks. Each result callback returns early
 * unless the screen is in the product state, so answers that arrive after the user went back to
 * history are dropped. keyword and page are shared by search(), loadNextPage() and
 * showSearchError() for paging and rollback, and onViewCreated must create the adapters before
 * resetSearchView switches state.
 */
package app.search.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.util.CollectionUtils;
import app.image.util.ResourceUtils;
import app.ui.widget.SimpleRefreshHeader;
import app.ui.tabs.SimpleTextWatcher;
import app.ui.base.BaseMvpLazyFragment;
import app.ui.binding3.SearchFragmentBinding;
import app.home.model.ProductEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.analytics.events.AnalyticsEvents;
import app.search.results.GridSpacingDecoration;
import app.search.results.ProductAdapter;
import app.search.results.ProductItem;
import app.search.list.ItemAdapter;
import app.search.list.SearchItem;
import app.util.AppResetHelper;

import com.branebex.common.widget.recyclerview.FixedGridLayoutManager;
import com.branebex.common.widget.recyclerview.FixedLinearLayoutManager;
import com.branebex.shopping.R;
import com.branebex.shopping.views.product.ProductDetailActivity;
import com.branebex.shopping.views.product.adapter.ProductEventHelper;
import com.branebex.shopping.views.search.contract.SearchContract;
import com.branebex.shopping.views.search.presenter.SearchPresenter;
import com.branebex.shopping.views.search.widget.SearchStateView;
import com.branebex.shopping.widget.CommonErrorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class SearchFragment extends BaseMvpLazyFragment<SearchContract.SearchView, SearchPresenter> implements SearchContract.SearchView, View.OnClickListener {
    /**
     * Bundle key under which onSaveInstanceState stores the input text and setUpViews restores it.
     */
    public static final String KEYWORD_STATE_KEY = "search_input_keyword";
    public FixedGridLayoutManager gridLayoutManager;
    public GridSpacingDecoration itemDecoration;
    public View emptyView;
    public FixedLinearLayoutManager linearLayoutManager;
    /**
     * The last submitted term, not the live input; paging, retry and the no-results message all
     * use it.
     */
    public String keyword;
    public ItemAdapter historyAdapter;
    public ProductAdapter productAdapter;
    public StoreParamsEntity storeParams;
    public SearchFragmentBinding binding;

    /**
     * switchViewState branches on ordinal(), 1 for history and 2 for products, so reordering these
     * constants changes which layout is built.
     */
    public enum SearchViewState {
        DEFAULT,
        SHOW_SEARCH_HISTORY,
        SHOW_SEARCH_PRODUCTS
    }

    public static final String CLASS_NAME = SearchFragment.class.getName();
    /**
     * One-based page number: search() resets it to 1, loadNextPage() increments it, and a failed
     * load-more decrements it.
     */
    public int page = 1;
    /**
     * Starts as DEFAULT so the first switch to history is never skipped by the same-state check.
     */
    public SearchViewState viewState = SearchViewState.DEFAULT;
    public SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            if (TextUtils.isEmpty(text)) {
                SearchFragment.this.setClearButtonVisible(false);
                // An empty field goes back to history without the keyboard, and because the input
                // is empty the saved keywords are reloaded.
                SearchFragment.this.resetSearchView(false);
            } else {
                SearchFragment.this.setClearButtonVisible(true);
                // While product results are shown, typing keeps the grid; in any other state the
                // history section is hidden and its list emptied.
                if (SearchFragment.this.viewState != SearchViewState.SHOW_SEARCH_PRODUCTS) {
                    SearchFragment.this.resetToHistory();
                }
            }
        }
    };

    public static SearchFragment newInstance(@NonNull StoreParamsEntity storeParamsEntity) {
        SearchFragment searchFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("store_params", storeParamsEntity);
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    @NonNull
    private String getSavedKeyword(@Nullable Bundle bundle) {
        String string;
        // Falls back to "" when there is no bundle or no saved value, so the later setSelection
        // receives 0.
        return (bundle == null || (string = bundle.getString(KEYWORD_STATE_KEY)) == null) ? "" : string;
    }

    @Nullable
    private String getInputText() {
        Editable text = this.binding.layoutTitleSearch.searchInput.getText();
        if (text != null) {
            // Trimmed, so "  shoes " gives "shoes" and input of only spaces gives "", which
            // search() ignores.
            return text.toString().trim();
        }
        return null;
    }

    /**
     * Does nothing if the fragment has no host activity or no binding yet.
     */
    private void hideKeyboard(boolean clearFocus) {
        Activity activity = getHostActivity();
        if (activity != null && this.binding != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager == null) {
                return;
            }
            EditText editText = this.binding.layoutTitleSearch.searchInput;
            if (clearFocus) {
                editText.clearFocus();
            }
            if (inputMethodManager.isActive()) {
                // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 2);
            }
        }
    }

    private void setUpAdapters() {
        this.historyAdapter = new ItemAdapter(null);
        this.historyAdapter.setListener((adapter, view, position) -> {
            SearchItem item = adapter.getItem(position);
            if (item != null) {
                String title = item.getTitle();
                // setText fires the text watcher first, which switches to history; search() then
                // switches to products.
                this.binding.layoutTitleSearch.searchInput.setText(title);
                this.binding.layoutTitleSearch.searchInput.setSelection(title.length());
                search(title);
                AnalyticsEvents.logSearchHistoryClick();
            }
        });
        this.productAdapter = new ProductAdapter(null);
        this.productAdapter.setItemClickListener((adapter, view, position) -> {
            ProductItem productItem = adapter.getItem(position);
            if (productItem != null && productItem.getProduct() != null) {
                openProductDetail(productItem.getProduct());
                // The same 3 is passed to ProductEventHelper.create when the grid is set up.
                ProductEventHelper.trackClick(this.storeParams.getStoreId(), 3, adapter, position);
            }
        });
    }

    @android.annotation.SuppressLint({"ClickableViewAccessibility"})
    private void setUpViews(@Nullable Bundle bundle) {
        this.binding.layoutTitleSearch.clearButton.setOnClickListener(this);
        this.binding.layoutTitleSearch.cancelButton.setOnClickListener(this);
        String savedKeyword = getSavedKeyword(bundle);
        // The text is restored before the watcher is attached, so restoring does not trigger
        // resetToHistory while historyAdapter is still null.
        this.binding.layoutTitleSearch.searchInput.setText(savedKeyword);
        this.binding.layoutTitleSearch.searchInput.setSelection(savedKeyword.length());
        this.binding.layoutTitleSearch.searchInput.addTextChangedListener(this.textWatcher);
        this.binding.layoutTitleSearch.searchInput.setOnEditorActionListener((textView, actionId, event) -> {
            // Only the search action is consumed; other actions return false and keep their
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(getInputText());
                return true;
            }
            return false;
        });
        this.binding.searchHistoryClearTv.setOnClickListener(this);
        // Inflated without a parent; showNoResults later finds its keyword text and button inside
        // it.
        this.emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_state_empty_view, (ViewGroup) null);
        this.binding.searchStateView.setEmptyView(this.emptyView);
        this.binding.searchRefreshLayout.setEnableOverScrollBounce(false);
        this.binding.searchRefreshLayout.setRefreshHeader(new SimpleRefreshHeader(requireContext()));
        this.binding.searchRefreshLayout.setEnableRefresh(false);
        // Load-more stays off until a result reports hasMore.
        this.binding.searchRefreshLayout.setEnableLoadMore(false);
        this.binding.searchRefreshLayout.setEnableOverScrollDrag(false);
        this.binding.searchRefreshLayout.setEnableAutoLoadMore(true);
        this.binding.searchRefreshLayout.setOnLoadMoreListener(layout -> loadNextPage());
        this.binding.searchRcv.setItemAnimator(null);
        this.binding.searchRcv.setOnTouchListener((view, motionEvent) -> {
            hideKeyboard(true);
            // Returning false lets the list still scroll after the keyboard is hidden.
            return false;
        });
    }

    private void resetSearchView(boolean showKeyboard) {
        // finishLoadMore(0) ends any running footer right away before load-more is turned off.
        this.binding.searchRefreshLayout.finishLoadMore(0);
        this.binding.searchRefreshLayout.setEnableLoadMore(false);
        if (showKeyboard) {
            // Posting to the root view delays the keyboard until the view has been laid out.
            this.binding.getRoot().post(new Runnable() {
                @Override
                public final void run() {
                    SearchFragment.this.showKeyboard();
                }
            });
        }
        // The presenter's disposables are cleared before switching back to history.
        getPresenter().clearDisposables();
        hideStateView();
        resetSearchState();
    }

    private void resetSearchState() {
        hideStateView();
        setHistoryVisible(false);
        switchViewState(SearchViewState.SHOW_SEARCH_HISTORY);
        // Keywords reload only for an empty field; a restored keyword such as "shoes" skips the
        // load.
        if (TextUtils.isEmpty(getInputText())) {
            getPresenter().loadSearchKeyword();
        }
    }

    private void setLoadMoreEnabled(boolean enabled) {
        this.binding.searchRefreshLayout.finishLoadMore(0);
        this.binding.searchRefreshLayout.setEnableLoadMore(enabled);
    }

    /**
     * The history UI is hidden first, then the presenter is asked to clear the stored keywords.
     */
    private void onHistoryCleared() {
        resetToHistory();
        getPresenter().clearSearchKeyword();
    }

    private void clearInput(boolean showKeyboard) {
        // Setting "" fires the watcher, which runs resetSearchView(false); this is how both
        // clearing and back-press return to history.
        this.binding.layoutTitleSearch.searchInput.setText("");
        this.binding.layoutTitleSearch.searchInput.setSelection(0);
        if (showKeyboard) {
            showKeyboard();
        }
    }

    /**
     * With no submitted keyword there is nothing to page, so load-more is switched off instead.
     */
    private void loadNextPage() {
        if (TextUtils.isEmpty(this.keyword)) {
            setLoadMoreEnabled(false);
            return;
        }
        // Incremented before the request: from page 2, this asks for 3, and if that fails
        // showSearchError puts page back to 2.
        this.page++;
        getPresenter().search(this.storeParams.getStoreId(), this.keyword, this.page);
    }

    private void openProductDetail(@NonNull ProductEntity productEntity) {
        ProductDetailActivity.start(getHostActivity(), this.storeParams, productEntity);
    }

    private void resetToHistory() {
        this.binding.searchHistoryLayout.setVisibility(View.GONE);
        switchViewState(SearchViewState.SHOW_SEARCH_HISTORY);
        this.historyAdapter.setNewData(null);
    }

    /**
     * Null or empty input is ignored. The loading view shows only when the grid is empty, which is
     * always true right after switching from history because the switch clears the product data.
     */
    private void search(@Nullable String str) {
        if (!TextUtils.isEmpty(str)) {
            showProductsState();
            hideKeyboard(true);
            if (this.productAdapter.isEmpty()) {
                showLoadingState();
            }
            this.page = 1;
            this.keyword = str;
            getPresenter().search(this.storeParams.getStoreId(), str, this.page);
        }
    }

    private void hideStateView() {
        this.binding.searchStateView.hideAllStates();
        this.binding.searchStateView.setVisibility(View.GONE);
    }

    private void showNoResults(@Nullable String str, @Nullable View.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(str)) {
            // A null keyword is shown as "" in the formatted message.
            str = "";
        }
        this.binding.searchStateView.setVisibility(View.VISIBLE);
        this.binding.searchStateView.showEmpty();
        ((TextView) this.emptyView.findViewById(R.id.search_keyword_tv)).setText(ResourceUtils.getFormattedString(R.string.search_no_results_keyword_text, str));
        this.emptyView.findViewById(R.id.search_choose_tv).setOnClickListener(onClickListener);
    }

    private void showStateView(int errorType, @Nullable SearchStateView.ErrorButtonClickListener errorButtonClickListener) {
        this.binding.searchStateView.setVisibility(View.VISIBLE);
        this.binding.searchStateView.showError(errorType, errorButtonClickListener);
    }

    /**
     * INVISIBLE rather than GONE.
     */
    private void setClearButtonVisible(boolean visible) {
        // The button keeps its layout space when hidden.
        this.binding.layoutTitleSearch.clearButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Does nothing without a context or when the state is unchanged. Layout managers and the
     * decoration are created once and reused, and DEFAULT (ordinal 0) changes nothing.
     */
    private void switchViewState(@NonNull SearchViewState searchViewState) {
        Context context = getContext();
        if (context != null && this.viewState != searchViewState) {
            this.viewState = searchViewState;
            RecyclerView recyclerView = this.binding.searchRcv;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int ordinal = searchViewState.ordinal();
            if (ordinal != 1) {
                if (ordinal == 2) {
                    if (layoutManager == null || layoutManager != this.gridLayoutManager) {
                        if (this.gridLayoutManager == null) {
                            this.gridLayoutManager = new FixedGridLayoutManager(context, 2);
                        }
                        recyclerView.setLayoutManager(this.gridLayoutManager);
                    }
                    // Adding only when no decoration is present keeps the grid spacing from being
                    // applied twice.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        if (this.itemDecoration == null) {
                            this.itemDecoration = new GridSpacingDecoration();
                        }
                        recyclerView.addItemDecoration(this.itemDecoration);
                    }
                    // Old results are cleared on every switch to products, before the adapter is
                    // bound and the tracking helper is created again.
                    this.productAdapter.replaceData(null, false);
                    this.productAdapter.bindToRecyclerView(recyclerView);
                    ProductEventHelper.create(this.storeParams.getStoreId(), getLifecycle(), recyclerView, 3);
                }
            } else {
                if (layoutManager == null || layoutManager != this.linearLayoutManager) {
                    if (this.linearLayoutManager == null) {
                        this.linearLayoutManager = new FixedLinearLayoutManager(context);
                    }
                    recyclerView.setLayoutManager(this.linearLayoutManager);
                }
                // The grid spacing is removed when the list goes back to the linear history
                // layout.
                if (!(recyclerView.getItemDecorationCount() == 0 || this.itemDecoration == null)) {
                    recyclerView.removeItemDecoration(this.itemDecoration);
                }
                this.historyAdapter.updateItems(null, false);
                recyclerView.setAdapter(this.historyAdapter);
            }
        }
    }

    private void showLoadingState() {
        this.binding.searchStateView.setVisibility(View.VISIBLE);
        this.binding.searchStateView.showLoading();
    }

    private void setHistoryVisible(boolean visible) {
        this.binding.searchHistoryLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showKeyboard() {
        Activity activity = getHostActivity();
        if (activity != null && this.binding != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager == null) {
                return;
            }
            EditText editText = this.binding.layoutTitleSearch.searchInput;
            if (!editText.hasFocus()) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // Puts the cursor after any existing text.
                editText.setSelection(editText.getText() == null ? 0 : editText.getText().length());
            }
            inputMethodManager.showSoftInput(editText, 0);
        }
    }

    private void showProductsState() {
        setHistoryVisible(false);
        switchViewState(SearchViewState.SHOW_SEARCH_PRODUCTS);
    }

    @Override
    public void finishPage() {
        Activity activity = getHostActivity();
        if (activity != null) {
            activity.finish();
            // Transition values of 0 finish the activity with no exit animation.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void showEmptyResult(boolean refresh) {
        // Like the other result callbacks, this ignores answers that arrive outside the product
        // state.
        if (this.viewState != SearchViewState.SHOW_SEARCH_PRODUCTS) {
            return;
        }
        // A refresh clears old results; an empty later page keeps what is shown and just hides the
        // state view.
        if (refresh) {
            this.productAdapter.setNewData(null);
        }
        if (this.productAdapter.isEmpty()) {
            showNoResults(this.keyword, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SearchFragment.this.finishPage();
                }
            });
        } else {
            hideStateView();
        }
        // An empty answer means there is nothing more to load.
        setLoadMoreEnabled(false);
    }

    @Override
    public void showSearchError(boolean refresh, boolean networkError) {
        if (this.viewState != SearchViewState.SHOW_SEARCH_PRODUCTS) {
            return;
        }
        // The full-screen error view appears only when no results are on screen; its type depends
        // on whether the failure was a network error.
        if (this.productAdapter.isEmpty()) {
            // Retry repeats the last keyword.
            int errorType = CommonErrorView.TYPE_OFFLINE;
            if (!networkError) {
                errorType = CommonErrorView.TYPE_SERVER_ERROR;
            }
            showStateView(errorType, type -> search(this.keyword));
            return;
        }
        // With results already on screen, no error view is shown; the load-more footer is finished,
        // a failed next page is rolled back so it can be requested again, and the matching reset
        // helper runs.
        this.binding.searchRefreshLayout.finishLoadMore(0);
        // Only later pages are rolled back; a failed first page or refresh leaves page as it is.
        if (!refresh && this.page > 1) {
            this.page--;
        }
        if (networkError) {
            AppResetHelper.showNoNetworkToast();
        } else {
            AppResetHelper.showServerErrorToast();
        }
    }

    @Override
    public void showSearchHistory(@Nullable List<SearchItem> list) {
        // The history header shows only for a non-empty list; null counts as empty.
        setHistoryVisible(!CollectionUtils.isCollectionEmpty(list));
        this.historyAdapter.setNewData(list);
    }

    @Override
    public void showSearchResult(boolean refresh, @NonNull List<ProductEntity> list, boolean hasMore) {
        if (this.viewState != SearchViewState.SHOW_SEARCH_PRODUCTS) {
            return;
        }
        List<ProductItem> fromProducts = ProductItem.fromProducts(list);
        // A refresh replaces the grid, while later pages are appended.
        if (refresh) {
            this.productAdapter.setNewData(fromProducts);
        } else {
            this.productAdapter.appendItems(fromProducts);
        }
        if (this.productAdapter.isEmpty()) {
            showNoResults(this.keyword, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SearchFragment.this.finishPage();
                }
            });
        } else {
            hideStateView();
        }
        // hasMore decides whether the footer can request the next page.
        setLoadMoreEnabled(hasMore);
    }

    /**
     * Returns true, consuming back, only in the product state; clearing the input returns to
     * history. Otherwise the caller handles back.
     */
    public boolean handleBackPress() {
        if (this.viewState == SearchViewState.SHOW_SEARCH_PRODUCTS) {
            clearInput(false);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.search_cancel_tv) {
            hideKeyboard(true);
            finishPage();
        } else if (id == R.id.search_history_clear_tv) {
            onHistoryCleared();
        } else if (id == R.id.search_input_clear_fl) {
            clearInput(true);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.binding = SearchFragmentBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the trimmed input, which may be null.
        bundle.putString(KEYWORD_STATE_KEY, getInputText());
    }

    @Override
    public void onStop() {
        hideKeyboard(true);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The arguments must contain "store_params" as set by newInstance; search and tracking
        // read the store id from it.
        this.storeParams = (StoreParamsEntity) requireArguments().getParcelable("store_params");
        setUpViews(bundle);
        // Adapters must exist before resetSearchView, whose switch to history uses historyAdapter.
        setUpAdapters();
        setClearButtonVisible(false);
        // Starts in the history state with the keyboard shown.
        resetSearchView(true);
    }
}
