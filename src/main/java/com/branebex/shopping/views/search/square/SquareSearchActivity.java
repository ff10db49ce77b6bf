/*
 * Hosts a keyword search whose two-page pager is built from the StoreParamsEntity in the intent,
 * and switches between a history panel and the result tabs. A submitted keyword or a tapped
 * history row goes through search, which has the presenter record it and pushes it to every
 * SearchBaseFragment in the fragment manager; each page change pushes it again. Emptying the field
 * calls showHistory, which resets the tabs and asks the presenter for the history that comes back
 * through showSearchHistory. The keyword field is the shared state: null means history mode.
 */
package com.branebex.shopping.views.search.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.branebex.common.utils.KeyboardHelper;
import com.branebex.shopping.R;
import com.branebex.shopping.views.search.square.contract.SquareSearchContract;
import com.branebex.shopping.views.search.square.presenter.SquareSearchPresenter;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import app.mvp.dagger.DaggerMvpActivity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.search.list.ItemAdapter;
import app.search.list.SearchItem;
import app.search.square.ui.SearchBaseFragment;
import app.search.tabs.SearchTabsAdapter;
import app.ui.binding3.SquareSearchBinding;
import app.ui.tabs.SimpleTextWatcher;

/**
 * The all-in-one search: a keyword field over Products and Stores tabs, with the keyword history
 * (type 2) shown while the field is empty. Each tab runs the keyword when it is shown.
 */
public final class SquareSearchActivity extends DaggerMvpActivity<SquareSearchContract.SearchView, SquareSearchPresenter>
        implements SquareSearchContract.SearchView {
    @NonNull
    public static final Companion Companion = new Companion();

    public SquareSearchBinding binding;
    public ItemAdapter historyAdapter;
    /**
     * Keyword last sent to the tabs, and null in history mode; search sets it, showHistory clears
     * it, and dispatchKeyword and showSearchHistory read it.
     */
    @Nullable
    public String keyword;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SquareSearchBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Without store params the pager adapter can't be built, so the screen closes and the
        // return skips the rest of the setup.
        StoreParamsEntity store = getIntent().getParcelableExtra("store_params");
        if (store == null) {
            finish();
            return;
        }
        // With two pages, a limit of one keeps the other tab's fragment created as well, so
        // dispatchKeyword reaches both tabs and not only the visible one.
        binding.fragmentViewPager.setOffscreenPageLimit(1);
        binding.fragmentViewPager.setAdapter(new SearchTabsAdapter(this, store));
        // Position 0 is labelled Products and any other position Stores.
        new TabLayoutMediator(binding.tabLayout, binding.fragmentViewPager, (tab, position) ->
                tab.setText(position == 0 ? R.string.square_search_products_tab_text : R.string.square_search_stores_tab_text)).attach();
        binding.fragmentViewPager.registerOnPageChangeCallback(new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                dispatchKeyword();
            }
        });
        historyAdapter = new ItemAdapter(null);
        // A history row fills the field with its title, puts the cursor at its end and runs it as
        // a search; a null item is skipped.
        historyAdapter.setListener((adapter, view, position) -> {
            SearchItem item = adapter.getItem(position);
            if (item != null) {
                binding.titleSearch.searchInputEt.setText(item.getTitle());
                binding.titleSearch.searchInputEt.setSelection(item.getTitle().length());
                search(item.getTitle());
            }
        });
        binding.searchHistory.historyRcv.setLayoutManager(new LinearLayoutManager(this));
        binding.searchHistory.historyRcv.setAdapter(historyAdapter);
        // Passing null hides the panel at once instead of waiting for a reload.
        binding.searchHistory.searchHistoryClearTv.setOnClickListener(v -> {
            getPresenter().clearSearchKeyword();
            showSearchHistory(null);
        });
        binding.titleSearch.searchCancelTv.setOnClickListener(v -> {
            hideSoftKeyboard(true);
            finish();
        });
        binding.titleSearch.searchInputClearFl.setOnClickListener(v -> binding.titleSearch.searchInputEt.setText(""));
        // Non-empty text only shows the clear button, and a search runs only on the IME action. A
        // field emptied by deleting or by the clear button returns to history.
        binding.titleSearch.searchInputEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                binding.titleSearch.searchInputClearFl.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
                if (TextUtils.isEmpty(text)) {
                    showHistory();
                }
            }
        });
        // The text is trimmed, so input of only spaces becomes "" and search ignores it. Actions
        // other than search return false and are left to the system.
        binding.titleSearch.searchInputEt.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Editable text = binding.titleSearch.searchInputEt.getText();
                search(text == null ? null : text.toString().trim());
                return true;
            }
            return false;
        });
        binding.titleSearch.searchInputClearFl.setVisibility(View.INVISIBLE);
        showHistory();
    }

    /**
     * A blank keyword is ignored. The keyword is kept in the history and both tabs search it.
     */
    public final void search(@Nullable String text) {
        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Set before anything else here, so a history result that arrives afterwards sees a
        // keyword and keeps the panel hidden.
        keyword = text;
        hideSoftKeyboard(true);
        getPresenter().insertOrUpdateKeyword(text);
        binding.searchHistory.getRoot().setVisibility(View.GONE);
        binding.tabLayoutContainer.setVisibility(View.VISIBLE);
        binding.searchContent.setVisibility(View.VISIBLE);
        dispatchKeyword();
    }

    // Every tab fragment created so far runs the current keyword; a repeated keyword is ignored there.
    private void dispatchKeyword() {
        if (keyword == null) {
            return;
        }
        // Only fragments already added to the manager are reached; the pager's adapter is not
        // consulted.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchBaseFragment) {
                ((SearchBaseFragment) fragment).performSearch(keyword);
            }
        }
    }

    private void showHistory() {
        keyword = null;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchBaseFragment) {
                ((SearchBaseFragment) fragment).resetSearch();
            }
        }
        // Invisible rather than gone, so the pager still lays out and creates both tab fragments.
        binding.tabLayoutContainer.setVisibility(View.INVISIBLE);
        binding.searchContent.setVisibility(View.INVISIBLE);
        getPresenter().loadSearchHistory();
    }

    @Override
    public void showSearchHistory(@Nullable List<? extends SearchItem> items) {
        // The history shows only while no keyword is searched and there is something to show.
        boolean visible = keyword == null && items != null && !items.isEmpty();
        // Example: after a search the keyword is non-null, so even a list of five items leaves the
        // panel GONE, though the adapter still gets them.
        binding.searchHistory.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
        historyAdapter.setNewData((List<SearchItem>) items);
    }

    public final void hideSoftKeyboard(boolean clearFocus) {
        KeyboardHelper.hideSoftInput(binding.titleSearch.searchInputEt, clearFocus);
    }

    // A store opened from the Stores tab replaces this screen.
    public final void onStoreOpened() {
        finish();
    }

    public static final class Companion {
        /**
         * A null activity is ignored. The params go under the "store_params" key that onCreate
         * reads, and onCreate closes the screen when that key is missing.
         */
        public final void start(@Nullable Activity activity, @NonNull StoreParamsEntity store) {
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, SquareSearchActivity.class);
            intent.putExtra("store_params", store);
            activity.startActivity(intent);
        }
    }
}
