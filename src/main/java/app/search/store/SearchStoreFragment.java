/*
 * Runs a store search screen. The text field feeds a 500 ms debounced search, and the keyboard's
 * search action, a tapped history entry or the retry button start a search at once. The presenter
 * reports back through the SearchStoreContract.View callbacks. The state field decides which
 * adapter the shared RecyclerView shows. The result, error and network callbacks return early
 * unless it is SHOW_SEARCH_STORE, so responses arriving after the input is cleared are dropped.
 * Clearing the input runs resetStoreList, which cancels the presenter's search, nulls its keyword
 * and returns to history mode; both adapters must exist before that runs, because switchState uses
 * them.
 */
package app.search.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.common.utils.KeyboardHelper;
import com.branebex.common.widget.recyclerview.FixedLinearLayoutManager;
import com.branebex.shopping.R;
import com.branebex.shopping.views.choose.ChooseStoreActivity;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.search.widget.SearchStateView;
import com.branebex.shopping.views.store.contract.SearchStoreContract;
import com.branebex.shopping.views.store.presenter.SearchStorePresenter;
import com.branebex.shopping.views.switch1.SwitchStoreActivity;
import com.branebex.shopping.widget.CommonErrorView;

import app.image.util.ActivityStack;
import app.image.util.ResourceUtils;
import app.ui.widget.SimpleRefreshHeader;
import app.ui.tabs.SimpleTextWatcher;
import app.mvp.dagger.DaggerMvpFragment;
import app.ui.binding3.SearchStoreFragmentBinding;
import app.follow.adapter.StoreAdapter;
import app.search.list.ItemAdapter;
import app.search.list.SearchItem;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.util.AppResetHelper;
import app.util.AppUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SearchStoreFragment extends DaggerMvpFragment<SearchStoreContract.View, SearchStorePresenter> implements SearchStoreContract.View {

    /**
     * Bundle key under which onSaveInstanceState stores the trimmed input and setupViews reads it
     * back.
     */
    public static final String KEY_SEARCH_INPUT = "search_input_keyword";

    public static final FragmentFactory Companion;

    public static final String TAG;

    /**
     * Assigned in onCreateView; every other method reads views through it, so none may run before
     * that.
     */
    public SearchStoreFragmentBinding viewBinding;
    public TextView emptyContentTv;

    public StoreAdapter storeListAdapter;
    public ItemAdapter searchHistoryAdapter;

    /**
     * DEFAULT only until the first switchState; after that it alternates between history mode and
     * store mode.
     */
    public ViewState state = ViewState.DEFAULT;

    public static final class FragmentFactory {

        public FragmentFactory() {
        }

        public final SearchStoreFragment newInstance() {
            return new SearchStoreFragment();
        }

        public final String getTAG() {
            return SearchStoreFragment.getFragmentTag();
        }
    }

    public enum ViewState {
        DEFAULT,
        SHOW_SEARCH_HISTORY,
        SHOW_SEARCH_STORE;

    }

    /**
     * Keeps the clear button and mode in step with the text. Emptying the field resets to history
     * mode. Typing while not in store mode empties and hides the history list until the debounced
     * search switches to store mode.
     */
    public final SimpleTextWatcher inputWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 0) {
                SearchStoreFragment.this.setClearButtonVisibility(false);
                resetStoreList(false);
            } else {
                SearchStoreFragment.this.setClearButtonVisibility(true);
                // In store mode a text change leaves the results in place; the debounced search
                // replaces them.
                if (state != ViewState.SHOW_SEARCH_STORE) {
                    SearchStoreFragment.this.showSearchHistory();
                }
            }

        }
    };

    /**
     * When immediate is true, the keyboard request is posted to the root view's queue so it runs
     * after the current pass rather than inside onViewCreated.
     */
    private void resetStoreList(boolean immediate) {
        // Ends any load-more in progress at once and turns paging off, since there is no keyword
        // to page with.
        viewBinding.refreshLayout.finishLoadMore(0);
        viewBinding.refreshLayout.setEnableLoadMore(false);
        if (immediate) {
            viewBinding.getRoot().post(new Runnable() {
                @Override
                public final void run() {
                    showKeyboardInput();
                }
            });
        }

        getPresenter().disposeSearch();
        // A null keyword also makes the equality check in performSearch fail, so retyping the
        // previous keyword searches again.
        getPresenter().setSearchKeyword(null);
        hideStateView();
        restoreInitialState();

    }

    /**
     * Called with the presenter's hasMore flag after results arrive, and with false on errors or
     * an empty keyword.
     */
    private void setRefreshEnabled(boolean refreshEnable) {
        viewBinding.refreshLayout.finishLoadMore(0);
        viewBinding.refreshLayout.setEnableLoadMore(refreshEnable);
    }

    /**
     * Falls back to an empty string when there is no saved state or no stored keyword, so callers
     * can use the length directly.
     */
    private String getKeywordFromBundle(Bundle savedInstanceState) {
        return savedInstanceState != null ? savedInstanceState.getString(KEY_SEARCH_INPUT, "") : "";
    }

    /**
     * Returns the field text with surrounding whitespace trimmed, for example "  cafe " becomes
     * "cafe".
     */
    private String getInputText() {
        Editable text = viewBinding.titleSearchLayout.searchInputEt.getText();
        // Null only when the field has no Editable; otherwise StringsKt.trim is applied before returning.
        String input = text != null ? text.toString() : null;
        return input != null ? StringsKt.trim(input).toString() : null;
    }

    private void applyKeyboard(boolean showKeyboard) {
        KeyboardHelper.hideSoftInput(viewBinding.titleSearchLayout.searchInputEt, showKeyboard);
    }

    // Bit 1 of the mask selects the default value (true) for the flag.
    public static void applyKeyboardDefault(SearchStoreFragment fragment, boolean showKeyboard, int mask, Object marker) {
        // With mask 1 the passed flag is ignored. For example, the touch listener passes false
        // with mask 1, so hideSoftInput receives true.
        if ((mask & 1) != 0) {
            showKeyboard = true;
        }

        fragment.applyKeyboard(showKeyboard);
    }

    /**
     * Switching to history mode before clearing the adapter means the list shown is the emptied
     * history adapter, not stale store results.
     */
    private void showSearchHistory() {
        FrameLayout historyContainer = viewBinding.historyContainer;
        // onHistoryKeywordsLoaded shows the container again when the loaded list is non-empty.
        historyContainer.setVisibility(View.GONE);
        switchState(ViewState.SHOW_SEARCH_HISTORY);
        searchHistoryAdapter.setNewData(null);
    }

    /**
     * Creates both adapters that switchState installs into the shared RecyclerView.
     */
    private void setupHistoryAdapter() {
        searchHistoryAdapter = new ItemAdapter(null);
        searchHistoryAdapter.setListener(new ItemAdapter.OnItemClickListener() {

            @Override
            public final void onItemClick(ItemAdapter adapter, View view, int position) {
                SearchItem searchItem = adapter.getItem(position);
                // A tapped history entry fills the field and puts the cursor at its end. It then
                // searches with fromHistory false, which hides the keyboard and records the
                // keyword again. The resulting text change also reaches the debounced search,
                // which returns early if the presenter's keyword already equals that title.
                if (searchItem != null) {
                    String title = searchItem.getTitle();
                    viewBinding.titleSearchLayout.searchInputEt.setText(title);
                    viewBinding.titleSearchLayout.searchInputEt.setSelection(title.length());
                    performSearch(title, false);
                }
            }
        });

        // Tapping a store result opens that store's home through openStoreHome.
        StoreAdapter storeLisAdapter = new StoreAdapter(null, 1, null);
        storeLisAdapter.setOnItemClickListener(new Function3<StoreAdapter, Integer, StoreEntity, Unit>() {
            @Override
            public Unit invoke(StoreAdapter adapter, Integer position, StoreEntity item) {
                openStoreHome(item);
                return Unit.INSTANCE;
            }
        });

        storeListAdapter = storeLisAdapter;
    }


    @SuppressLint({"ClickableViewAccessibility"})
    private void setupViews(final Bundle savedInstanceState) {

        // Restored keyword, or "" on a fresh start.
        final String keyword = this.getKeywordFromBundle(savedInstanceState);
        final SearchStoreFragmentBinding binding = viewBinding;

        // Inflated without a parent and handed to the state view. A tap on it calls
        // applyKeyboard(true), and its content_tv is kept so showEmptyState can put the keyword in
        // its text.
        View emptyView = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_search_empty_view, null);
        emptyContentTv = emptyView.findViewById(R.id.content_tv);
        binding.stateView.setEmptyView(emptyView);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                applyKeyboard(true);
            }
        });

        // The item animator is removed so swapping adapters and data does not animate.
        RecyclerView recyclerView = binding.searchRecyclerView;
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(recyclerView.getContext()));
        // Returning false lets the RecyclerView still handle the touch for scrolling, while every
        // touch also goes through the keyboard helper.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                applyKeyboardDefault(SearchStoreFragment.this, false, 1, null);
                return false;
            }
        });

        binding.titleSearchLayout.searchInputClearFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                clearInput(true);
            }
        });

        binding.titleSearchLayout.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                hideKeyboardAndFinish();
            }
        });

        binding.clearHistoryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                showHistoryAndClear();
            }
        });
        // textChanges emits the current text on subscribe, and this runs before setText(keyword),
        // so a restored keyword arrives as a later change. For example, the initial "" then
        // "shoes" collapse under the debounce to one search for "shoes" 500 ms later, with
        // fromHistory true. Empty emissions stop at the first check in performSearch. Errors go to
        // ThrowableLogger.
        EditText textView = binding.titleSearchLayout.searchInputEt;

        // Searches as the user types, debounced by 500 ms
        addDisposable(RxTextView.textChanges(textView).debounce(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<CharSequence>() {

            @Override
            public final void accept(CharSequence it) {
                performSearch(it.toString(), true);
            }
        }, ThrowableLogger.LOG_ERROR_HANDLER));


        textView.setHint(ResourceUtils.getString(R.string.search_store_hint_text));
        // The cursor is placed after the restored keyword; "shoes" gives a selection index of 5.
        textView.setText(keyword);
        textView.setSelection(keyword.length());
        // Attached after setText, so restoring the keyword does not fire inputWatcher; the first
        // resetStoreList comes from onViewCreated instead.
        textView.addTextChangedListener(this.inputWatcher);
        // The keyboard's search key searches the trimmed text immediately. Mask 2 forces
        // fromHistory to false, so the keyboard hides and the keyword is recorded.
        textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearchWithDefault(SearchStoreFragment.this, getInputText(), false, 2, null);
                    return true;
                } else {
                    return false;
                }
            }
        });

        binding.refreshLayout.setEnableOverScrollBounce(false);
        binding.refreshLayout.setRefreshHeader(new SimpleRefreshHeader(binding.refreshLayout.getContext()));
        // Pull-to-refresh stays off. Load-more starts off and is turned on only by
        // setRefreshEnabled(hasMore) after a successful search.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableOverScrollDrag(false);
        // Auto load-more makes reaching the end of the list call loadMore without a drag, once
        // load-more is enabled.
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                loadMore();
            }
        });
    }

    /**
     * Leaves the screen in history mode with the history container hidden. It asks the presenter
     * for saved keywords only when the field is empty, and onHistorySearchKeyword then fills and
     * shows the list.
     */
    private void restoreInitialState() {
        hideStateView();
        setHistoryVisibility(false);
        switchState(ViewState.SHOW_SEARCH_HISTORY);
        CharSequence input = getInputText();
        if (input == null || input.length() == 0) {
            this.getPresenter().loadHistorySearchKeyword();
        }

    }

    /**
     * Mask 1 makes hideSoftInput receive true before the host activity is finished.
     */
    private void hideKeyboardAndFinish() {
        applyKeyboardDefault(this, false, 1, null);
        finishActivity();
    }

    /**
     * The clear-history button empties and hides the list locally, then has the presenter clear
     * the stored keywords.
     */
    private void showHistoryAndClear() {
        this.showSearchHistory();
        this.getPresenter().clearSearchKeyword();
    }

    /**
     * Setting "" fires inputWatcher, which runs resetStoreList(false). The immediate flag only
     * decides whether the keyboard is shown afterwards.
     */
    private void clearInput(boolean immediate) {
        viewBinding.titleSearchLayout.searchInputEt.setText("");
        viewBinding.titleSearchLayout.searchInputEt.setSelection(0);
        if (immediate) {
            this.showKeyboardInput();
        }
    }

    /**
     * Pages with the presenter's current keyword, not the field text. With no keyword it ends the
     * load-more spinner and disables paging.
     */
    private void loadMore() {
        String keyword = this.getPresenter().getSearchKeyword();
        if (keyword == null || keyword.length() == 0) {
            setRefreshEnabled(false);
        } else {
            this.getPresenter().searchStores(keyword, true);
        }

    }

    /**
     * Returns at once for null or empty queries.
     */
    private void performSearch(String query, boolean fromHistory) {
        String keyword = query;
        if (query == null || query.length() == 0) {
            return;
        }

        // When fromHistory is true, a query equal to the presenter's current keyword is skipped.
        // For example, "shoes" arriving twice from the debounced stream searches once, as long as
        // the presenter still holds "shoes".
        if (fromHistory && Intrinsics.areEqual(keyword, getPresenter().getSearchKeyword())) {
            return;
        }

        this.showStoreSearchState();
        // When fromHistory is false, the keyboard is hidden (mask 1 passes true to hideSoftInput)
        // and the keyword is saved through insertOrUpdateKeyword; debounced typing does neither.
        if (!fromHistory) {
            applyKeyboardDefault(this, false, 1, null);
        }

        // switchState has just emptied the store adapter, so this check passes and the state view
        // shows its loading indicator until results or an error arrive.
        if (storeListAdapter.isEmpty()) {
            this.showFailedState();
        }

        if (!fromHistory) {
            getPresenter().insertOrUpdateKeyword(keyword);
        }

        this.getPresenter().searchStores(keyword, false);
    }

    // Bit 2 of the mask selects the default value (false) for fromHistory.
    public static void performSearchWithDefault(SearchStoreFragment fragment, String query, boolean fromHistory, int mask, Object marker) {
        // Mask 2 replaces whatever fromHistory was passed with false.
        if ((mask & 2) != 0) {
            fromHistory = false;
        }

        fragment.performSearch(query, fromHistory);
    }

    /**
     * The current keyword is recorded before leaving, so a search that led to a store enters the
     * history even if it started from typing.
     */
    private void openStoreHome(StoreEntity item) {
        String keyword = this.getPresenter().getSearchKeyword();
        if (keyword != null) {
            this.getPresenter().insertOrUpdateKeyword(keyword);
        }

        // Opens the store's home, then finishes any ChooseStoreActivity and SwitchStoreActivity in
        // the activity stack, then finishes this screen's own host.
        HomeActivity.Companion.launchForStore$default(HomeActivity.Companion, this.getHostActivity(), TabUtilsKt.toStoreParamsEntity(item), false, 4, null);
        ActivityStack.finishActivityByClass(ChooseStoreActivity.class);
        ActivityStack.finishActivityByClass(SwitchStoreActivity.class);
        finishActivity();
    }

    /**
     * Used whenever results are present or the mode changes, so that no stale loading, empty or
     * error view stays over the list.
     */
    private void hideStateView() {
        SearchStateView stateView = viewBinding.stateView;
        stateView.setVisibility(View.GONE);
        stateView.hideAllStates();
    }

    /**
     * Puts the presenter's keyword into the empty-result text, or "" when the presenter has none.
     */
    private void showEmptyState() {
        SearchStateView stateView = viewBinding.stateView;
        stateView.setVisibility(View.VISIBLE);
        stateView.showEmpty();
        TextView contentTv = emptyContentTv;
        Object[] args = new Object[1];
        String keyword = this.getPresenter().getSearchKeyword();
        args[0] = keyword != null ? keyword : "";
        contentTv.setText(ResourceUtils.formatString(R.string.square_search_empty_text, args));
    }

    /**
     * Picks the server-error layout when the network is reachable and the offline layout
     * otherwise. A null callback makes the error button do nothing, because IndexCallback checks
     * for null.
     */
    private void showRetryState(Function1<? super Integer, Unit> callback) {
        SearchStateView stateView = viewBinding.stateView;
        stateView.setVisibility(View.VISIBLE);
        // The index is passed back to the callback through IndexCallback.
        stateView.showError(AppUtils.isNetworkAvailable() ? CommonErrorView.TYPE_SERVER_ERROR : CommonErrorView.TYPE_OFFLINE, new IndexCallback(callback));
    }


    // Bit 1 of the mask selects the default value (null) for the callback.
    public static void showRetryStateWithDefault(SearchStoreFragment fragment, Function1 callback, int mask, Object marker) {
        // Mask 1 drops whatever callback was passed and shows the error view with none.
        if ((mask & 1) != 0) {
            callback = null;
        }

        fragment.showRetryState(callback);
    }

    private void setClearButtonVisibility(boolean visible) {
        FrameLayout clearButton = viewBinding.titleSearchLayout.searchInputClearFl;
        // The button keeps its layout space while hidden.
        clearButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Ignored outside store mode. With no results on screen, it shows a retry view that searches
     * the presenter's keyword again with fromHistory false, which skips the equality check. With
     * results already shown, it only shows a toast so the list stays.
     */
    @Override
    public void onNetworkError(boolean noNet) {
        if (state != ViewState.SHOW_SEARCH_STORE) {
            return;
        }
        setRefreshEnabled(false);
        if (storeListAdapter.isEmpty()) {
            this.showRetryState(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer it) {
                    performSearchWithDefault(SearchStoreFragment.this, SearchStoreFragment.this.getPresenter().getSearchKeyword(), false, 2, null);
                    return Unit.INSTANCE;
                }
            });
        } else {
            AppResetHelper.showServerErrorToast();
        }
    }

    /**
     * Installs the adapter for the new mode and empties it first, so the list never shows the
     * other mode's old items. DEFAULT only records the state and leaves the adapter as it is.
     */
    private void switchState(ViewState newState) {
        this.state = newState;
        RecyclerView rcv = viewBinding.searchRecyclerView;
        switch (newState) {
            case SHOW_SEARCH_HISTORY:
                searchHistoryAdapter.updateItems(null, false);
                rcv.setAdapter(searchHistoryAdapter);
                break;
            case SHOW_SEARCH_STORE:
                storeListAdapter.setStores(null, false);
                rcv.setAdapter(storeListAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * The container is shown only for a non-null, non-empty list; null or empty keeps it hidden
     * while the adapter still receives the list.
     */
    @Override
    public void onHistorySearchKeyword(List<? extends SearchItem> items) {
        setHistoryVisibility(items != null && !items.isEmpty());
        searchHistoryAdapter.setNewData((List) items);
    }

    /**
     * Same flow as onNetworkError: a retry view when the list is empty, otherwise a toast, and
     * nothing outside store mode.
     */
    @Override
    public void onSearchError(boolean failed) {
        if (state != ViewState.SHOW_SEARCH_STORE) {
            return;
        }

        setRefreshEnabled(false);
        if (storeListAdapter.isEmpty()) {
            this.showRetryState(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer it) {
                    performSearchWithDefault(SearchStoreFragment.this, SearchStoreFragment.this.getPresenter().getSearchKeyword(), false, 2, null);
                    return Unit.INSTANCE;
                }
            });
        } else {
            AppResetHelper.showNoNetworkToast();
        }
    }

    /**
     * Results outside store mode are dropped. Paging follows hasMore. A load-more page is
     * appended, and a first page replaces the list through the mask-2 form of setStores. The empty
     * view is shown only when the adapter is still empty afterwards, so an empty extra page keeps
     * the earlier results.
     */
    @Override
    public void onSearchStoresSuccess(List<? extends StoreEntity> result, boolean loadMore, boolean hasMore) {
        if (state != ViewState.SHOW_SEARCH_STORE) {
            return;
        }
        setRefreshEnabled(hasMore);

        if (loadMore) {
            storeListAdapter.addStores(result);
        } else {
            StoreAdapter.setStoresDefault(storeListAdapter, result, false, 2, null);
        }

        if (storeListAdapter.isEmpty()) {
            this.showEmptyState();
        } else {
            this.hideStateView();
        }
    }

    /**
     * Shows the state view's loading indicator; performSearch calls it while the store list is
     * empty.
     */
    private void showFailedState() {
        SearchStateView stateView = viewBinding.stateView;
        stateView.setVisibility(View.VISIBLE);
        stateView.showLoading();
    }

    /**
     * The history container is hidden before the list moves to the store adapter.
     */
    private void showStoreSearchState() {
        setHistoryVisibility(false);
        switchState(ViewState.SHOW_SEARCH_STORE);
    }

    private void setHistoryVisibility(boolean visible) {
        FrameLayout historyContainer = viewBinding.historyContainer;
        historyContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showKeyboardInput() {
        KeyboardHelper.showSoftInput(viewBinding.titleSearchLayout.searchInputEt, true);
    }

    /**
     * The binding is created without attaching to the container, because the fragment framework
     * attaches the returned root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchStoreFragmentBinding binding = SearchStoreFragmentBinding.inflate(inflater, container, false);
        viewBinding = binding;
        return binding.getRoot();
    }

    /**
     * Saves the trimmed text, which may be null when the field has no Editable;
     * getKeywordFromBundle turns a missing value into "".
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        outState.putString(KEY_SEARCH_INPUT, this.getInputText());
    }

    /**
     * Hands false to the keyboard helper whenever the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        applyKeyboard(false);
    }

    /**
     * setupViews comes first because it builds the empty view and restores the text.
     * setupHistoryAdapter must precede resetStoreList, whose switchState uses both adapters. The
     * clear button starts invisible because the restored text did not pass through inputWatcher.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(savedInstanceState);
        setupHistoryAdapter();
        setClearButtonVisibility(false);
        resetStoreList(true);
    }

    /**
     * A null host activity is skipped. Passing 0, 0 to overridePendingTransition removes the close
     * animation.
     */
    @Override
    public void finishActivity() {
        Activity activity = this.getHostActivity();
        if (activity != null) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Lets the host intercept back. In store mode it clears the input without raising the
     * keyboard, which through inputWatcher returns to history mode, and reports true so the back
     * press is consumed. In any other mode it returns false.
     */
    public final boolean isBackActionHandle() {

        if (state == ViewState.SHOW_SEARCH_STORE) {
            clearInput(false);
            return true;
        }
        return false;
    }

    /**
     * Maps view ids to views; it is created on first lookup and emptied in onDestroyView.
     */
    public HashMap viewCache;


    public void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    /**
     * Returns null while the fragment has no view.
     */
    public View findCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View cached = (View) viewCache.get(id);
        // A null from findViewById is stored, but a null entry still counts as a miss, so the next
        // call searches again.
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            viewCache.put(id, cached);
        }

        return cached;

    }

    /**
     * The cache is cleared so it keeps no views from the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    static {
        // TAG is the fully qualified class name, and the factory's getTAG returns it.
        Companion = new FragmentFactory();
        String name = SearchStoreFragment.class.getName();
        TAG = name;
    }

    public static final String getFragmentTag() {
        return TAG;
    }

}
