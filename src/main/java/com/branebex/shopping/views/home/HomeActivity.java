/*
 * Runs the tabbed home screen of one store. It picks one of three tab sets by store type
 * (all-in-one, supported, or otherwise H5), keeps that set's fragments in fragmentMap keyed by tab
 * position, and shows one at a time by hiding the rest. The store comes from saved state, then the
 * launch intent, and otherwise from an empty placeholder. onCreate builds everything through
 * initHome, and onNewIntent either moves to a tab, rebuilds for another store or asks the user
 * first. Companion builds the launch intents whose extras steer all of this.
 */
package com.branebex.shopping.views.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.log.ALog;
import app.image.util.ResourceUtils;
import app.analytics.Analytics;
import app.mvp.dagger.DaggerMvpActivity;
import com.branebex.shopping.R;
import com.branebex.shopping.databinding.LayoutHomeActivityBinding;
import app.update.AppVersionEntity;
import app.util.ContactActions;
import app.util.PromptManager;
import app.main.shop.views.h5.home.H5HomeFragment;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.nav.tabs.adapter.NavTabAdapter;
import com.branebex.shopping.views.home.bag.BagFragment;
import app.home.category.fragment.CategoryFragment;
import app.favourite.list.FavouriteListFragment;
import com.branebex.shopping.views.home.home.HomeFragment;
import app.store.more.MoreFragment;
import app.home.store.StoreDetailOverlayHelper;
import app.home.store.StoreHeaderView;
import app.home.navigation.HomeNavigationAdapter;
import app.home.navigation.HomeNavigationItemView;
import app.home.navigation.NavigationTabClickListener;
import app.nav.tabs.callback.TabActionListener;
import app.home.square.SquareFragment;
import app.dorlerio.view.DorleRioFragment;
import com.branebex.shopping.views.home.store.contract.StoreContract;
import com.branebex.shopping.views.home.store.presenter.StorePresenter;

import com.blankj.utilcode.util.FragmentUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as the presenter's view and registers itself as the click listener on whichever navigation
 * adapter initNavigationBar picks.
 */
public final class HomeActivity extends DaggerMvpActivity<StoreContract.StoreView, StorePresenter> implements StoreContract.StoreView, NavigationTabClickListener, TabActionListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Current store, set before initHome in onCreate and switchStore; most helpers dereference it
     * without a null check.
     */
    public StoreParamsEntity store;
    public HashMap viewCache;
    public final Lazy viewBinding;
    public final Lazy homeNavigator;
    public final Lazy fragmentContainerHelper;
    public final Lazy fragmentTagsForNative;
    public final Lazy fragmentTagsForH5;
    public final Lazy fragmentTagsForAllInOne;
    /**
     * Tab position to fragment. Keys run from 0 to n-1 with no gaps, which lets switchFragment
     * bound-check against size().
     */
    public final SparseArray<Fragment> fragmentMap = new SparseArray<>();
    /**
     * Selected tab, or -1 until switchFragment first accepts an index; saved as home_tab.
     */
    public int fragmentIndex = -1;

    public HomeActivity() {
        // Inflated on first use; onCreate triggers it first through setContentView.
        viewBinding = LazyKt.lazy(() -> LayoutHomeActivityBinding.inflate(getLayoutInflater()));
        homeNavigator = LazyKt.lazy(() -> {
            CommonNavigator navigator = new CommonNavigator(this);
            navigator.setAdjustMode(true);
            return navigator;
        });
        // Bound to the bottom bar so that switchFragment can move its selection with
        // handlePageSelected.
        fragmentContainerHelper = LazyKt.lazy(() -> new FragmentContainerHelper(getViewBinding().bottomNavigationBar));
        // Each tag list is built once, on first use, from the singleton function objects.
        fragmentTagsForNative = LazyKt.lazy(NativeFragmentTags.INSTANCE);
        fragmentTagsForH5 = LazyKt.lazy(H5FragmentTags.INSTANCE);
        fragmentTagsForAllInOne = LazyKt.lazy(AllInOneFragmentTags.INSTANCE);
    }

    private final CategoryFragment createCategoryFragment(StoreParamsEntity storeParamsEntity) {
        // Missing category extras fall back to an empty id and name and show type 1, which
        // switchCategoryFragment treats as the root list; launchCategoryDetail sets type 2 with an
        // id and name.
        String stringExtra = getIntent().getStringExtra("category_id");
        if (stringExtra == null) {
            stringExtra = "";
        }
        String categoryId = stringExtra;
        String categoryName = getIntent().getStringExtra("category_name");
        return CategoryFragment.Companion.newInstance(storeParamsEntity, categoryId, categoryName != null ? categoryName : "", getIntent().getIntExtra("category_show_type", 1));
    }

    /**
     * Saved state wins over the intent, so recreation restores the tab that was open; both default
     * to 0. The store type does not change the result. A saved -1 is passed on, and switchFragment
     * rejects it.
     */
    private final int getFragmentIndex(StoreParamsEntity storeParamsEntity, Bundle saveArgs, Intent intent) {
        return storeParamsEntity.isAllInOneStore() ? saveArgs != null ? saveArgs.getInt("home_tab", 0) : intent.getIntExtra("home_tab", 0) : storeParamsEntity.isSupportedStore() ? saveArgs != null ? saveArgs.getInt("home_tab", 0) : intent.getIntExtra("home_tab", 0) : saveArgs != null ? saveArgs.getInt("home_tab", 0) : intent.getIntExtra("home_tab", 0);
    }

    /**
     * Picks the tag list in the same type order as initFragments (all-in-one, then supported, else
     * H5). An index past the list's end throws IndexOutOfBoundsException.
     */
    private final String getFragmentTag(int index) {
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity.isAllInOneStore()) {
            return getFragmentTagsForAllInOne().get(index);
        }
        StoreParamsEntity storeParamsEntity2 = this.store;
        return storeParamsEntity2.isSupportedStore() ? getFragmentTagsForNative().get(index) : getFragmentTagsForH5().get(index);
    }

    /**
     * Fills fragmentMap with one fragment per tag of the store's tab set. For each position it
     * first asks the FragmentManager for a fragment under that tag, as after recreation, and
     * reuses it only if it has the type that position expects. Otherwise it creates a new instance
     * that is not yet added; switchFragment and the lazy loaders do the adding.
     */
    private final void initFragments(StoreParamsEntity storeParamsEntity, boolean isSwitchStore) {
        // On a store switch, the old store's fragments are removed first; otherwise the tag
        // lookups below would hand them back for the new store.
        if (isSwitchStore) {
            removeAllFragmentsIfNeed();
        }
        // Cleared so that no entry from an earlier tab set survives, such as position 4 after a
        // move to a three-tab H5 store.
        this.fragmentMap.clear();
        int i = 0;
        if (storeParamsEntity.isAllInOneStore()) {
            for (String tag : getFragmentTagsForAllInOne()) {
                int next = i + 1;
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (i == 0) {
                    // A restored fragment of a different type under this tag is discarded, and a
                    // new one is created.
                    if (!(fragment instanceof SquareFragment)) {
                        fragment = null;
                    }
                    SquareFragment squareFragment = (SquareFragment) fragment;
                    if (squareFragment == null) {
                        squareFragment = SquareFragment.Companion.newInstance(storeParamsEntity);
                    }
                    this.fragmentMap.put(i, squareFragment);
                } else if (i == 1) {
                    if (!(fragment instanceof CategoryFragment)) {
                        fragment = null;
                    }
                    CategoryFragment categoryFragment = (CategoryFragment) fragment;
                    if (categoryFragment == null) {
                        categoryFragment = createCategoryFragment(storeParamsEntity);
                    }
                    this.fragmentMap.put(i, categoryFragment);
                } else if (i == 2) {
                    if (!(fragment instanceof DorleRioFragment)) {
                        fragment = null;
                    }
                    DorleRioFragment dorleRioFragment = (DorleRioFragment) fragment;
                    if (dorleRioFragment == null) {
                        dorleRioFragment = DorleRioFragment.newInstance(storeParamsEntity, null);
                    }
                    this.fragmentMap.put(i, dorleRioFragment);
                } else if (i == 3) {
                    if (!(fragment instanceof FavouriteListFragment)) {
                        fragment = null;
                    }
                    FavouriteListFragment favouriteListFragment = (FavouriteListFragment) fragment;
                    if (favouriteListFragment == null) {
                        favouriteListFragment = FavouriteListFragment.Companion.newInstance(storeParamsEntity);
                    }
                    this.fragmentMap.put(i, favouriteListFragment);
                } else if (i == 4) {
                    if (!(fragment instanceof MoreFragment)) {
                        fragment = null;
                    }
                    MoreFragment moreFragment = (MoreFragment) fragment;
                    if (moreFragment == null) {
                        moreFragment = MoreFragment.Companion.newInstance(storeParamsEntity);
                    }
                    this.fragmentMap.put(i, moreFragment);
                }
                i = next;
            }
        } else if (storeParamsEntity.isSupportedStore()) {
            // Native set: position 2 holds BagFragment here, where the all-in-one set has
            // DorleRioFragment.
            for (String tag : getFragmentTagsForNative()) {
                int next = i + 1;
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (i == 0) {
                    if (!(fragment instanceof HomeFragment)) {
                        fragment = null;
                    }
                    HomeFragment homeFragment = (HomeFragment) fragment;
                    if (homeFragment == null) {
                        homeFragment = HomeFragment.newInstance(storeParamsEntity);
                    }
                    this.fragmentMap.put(i, homeFragment);
                } else if (i == 1) {
                    if (!(fragment instanceof CategoryFragment)) {
                        fragment = null;
                    }
                    CategoryFragment categoryFragment2 = (CategoryFragment) fragment;
                    if (categoryFragment2 == null) {
                        categoryFragment2 = createCategoryFragment(storeParamsEntity);
                    }
                    this.fragmentMap.put(i, categoryFragment2);
                } else if (i == 2) {
                    if (!(fragment instanceof BagFragment)) {
                        fragment = null;
                    }
                    BagFragment bagFragment = (BagFragment) fragment;
                    if (bagFragment == null) {
                        bagFragment = BagFragment.newInstance(storeParamsEntity, null);
                    }
                    this.fragmentMap.put(i, bagFragment);
                } else if (i == 3) {
                    if (!(fragment instanceof FavouriteListFragment)) {
                        fragment = null;
                    }
                    FavouriteListFragment favouriteListFragment2 = (FavouriteListFragment) fragment;
                    if (favouriteListFragment2 == null) {
                        favouriteListFragment2 = FavouriteListFragment.Companion.newInstance(storeParamsEntity);
                    }
                    this.fragmentMap.put(i, favouriteListFragment2);
                } else if (i == 4) {
                    if (!(fragment instanceof MoreFragment)) {
                        fragment = null;
                    }
                    MoreFragment moreFragment2 = (MoreFragment) fragment;
                    if (moreFragment2 == null) {
                        moreFragment2 = MoreFragment.Companion.newInstance(storeParamsEntity);
                    }
                    this.fragmentMap.put(i, moreFragment2);
                }
                i = next;
            }
        } else {
            // The H5 set has three positions, so fragmentMap ends with keys 0 to 2 only.
            for (String tag : getFragmentTagsForH5()) {
                int next = i + 1;
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (i == 0) {
                    if (!(fragment instanceof H5HomeFragment)) {
                        fragment = null;
                    }
                    H5HomeFragment h5HomeFragment = (H5HomeFragment) fragment;
                    if (h5HomeFragment == null) {
                        h5HomeFragment = H5HomeFragment.Companion.newInstance(storeParamsEntity);
                    }
                    this.fragmentMap.put(i, h5HomeFragment);
                } else if (i == 1) {
                    if (!(fragment instanceof FavouriteListFragment)) {
                        fragment = null;
                    }
                    FavouriteListFragment favouriteListFragment3 = (FavouriteListFragment) fragment;
                    if (favouriteListFragment3 == null) {
                        favouriteListFragment3 = FavouriteListFragment.Companion.newInstance(storeParamsEntity);
                    }
                    this.fragmentMap.put(i, favouriteListFragment3);
                } else if (i == 2) {
                    if (!(fragment instanceof MoreFragment)) {
                        fragment = null;
                    }
                    MoreFragment moreFragment3 = (MoreFragment) fragment;
                    if (moreFragment3 == null) {
                        moreFragment3 = MoreFragment.Companion.newInstance(storeParamsEntity);
                    }
                    this.fragmentMap.put(i, moreFragment3);
                }
                i = next;
            }
        }
    }

    /**
     * Views and fragments exist before the presenter is asked to sync or to load the bag count, so
     * callbacks such as showBagQuantity can reach the tab views.
     */
    private final void initHome(StoreParamsEntity storeParamsEntity, Bundle savedInstanceState, boolean isSwitchStore) {
        ALog.debug("initHome", storeParamsEntity);
        initView(storeParamsEntity, savedInstanceState, isSwitchStore);
        StorePresenter presenter = getPresenter();
        // Defaults to true; only launchWithoutSync sends false.
        boolean booleanExtra = getIntent().getBooleanExtra("sync_store", true);
        presenter.syncCurrentStoreData(storeParamsEntity, isSwitchStore, booleanExtra);
        getPresenter().loadBagQuantity(storeParamsEntity);
    }

    /**
     * Supported stores get HomeNavigationAdapter, whose clicks arrive in onTabClick; every other
     * store gets NavTabAdapter with this activity as its listener.
     */
    private final void initNavigationBar(StoreParamsEntity storeParamsEntity) {
        getViewBinding().bottomNavigationBar.setNavigator(getHomeNavigator());
        CommonNavigator navigator = getHomeNavigator();
        CommonNavigatorAdapter adapter;
        if (storeParamsEntity.isSupportedStore()) {
            HomeNavigationAdapter homeNavigationAdapter = new HomeNavigationAdapter();
            adapter = homeNavigationAdapter;
            homeNavigationAdapter.setOnTabClickListener(this);
        } else {
            NavTabAdapter navTabAdapter = new NavTabAdapter();
            adapter = navTabAdapter;
            navTabAdapter.setListener(this);
        }
        navigator.setAdapter(adapter);
    }

    /**
     * Order matters. The tab index is read before anything changes, the navigator must be on the
     * bar before switchFragment moves the selection, and fragmentMap must be filled before
     * switchFragment bound-checks it. The two lazy loaders run last and skip the tab just
     * selected.
     */
    private final void initView(StoreParamsEntity storeParamsEntity, Bundle savedInstanceState, boolean isSwitchStore) {
        Intent intent = getIntent();
        int fragmentIndex = getFragmentIndex(storeParamsEntity, savedInstanceState, intent);
        initNavigationBar(storeParamsEntity);
        initFragments(storeParamsEntity, isSwitchStore);
        switchFragment(fragmentIndex);
        lazyLoadBagFragmentIfNeed(storeParamsEntity, fragmentIndex);
        lazyLoadMoreFragmentIfNeed(storeParamsEntity, fragmentIndex);
    }

    /**
     * Position 1 is the category tab in both the all-in-one and the supported tab sets. H5 stores
     * have no category tab, so the result is false for any index.
     */
    private final boolean isCategoryIndex(int index) {
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity.isAllInOneStore()) {
            if (index == 1) {
                return true;
            }
        } else {
            StoreParamsEntity storeParamsEntity2 = this.store;
            if (storeParamsEntity2.isSupportedStore() && index == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pre-adds the fragment at position 2, hidden, unless it is the current tab. In an all-in-one
     * store that is DorleRioFragment and in a supported store BagFragment; H5 stores skip this
     * step. The current tab is excluded because switchFragment's add has only been scheduled by an
     * asynchronous commit, so isAdded may still be false and the fragment could be added twice.
     */
    private final void lazyLoadBagFragmentIfNeed(StoreParamsEntity storeParamsEntity, int currentTabIndex) {
        Fragment fragment;
        String tag;
        if (storeParamsEntity.isAllInOneStore() && currentTabIndex != 2) {
            fragment = this.fragmentMap.get(2);
            tag = getFragmentTag(2);
        } else if (storeParamsEntity.isSupportedStore() && currentTabIndex != 2) {
            fragment = this.fragmentMap.get(2);
            tag = getFragmentTag(2);
        } else {
            fragment = null;
            tag = "";
        }
        // Nothing to do when position 2 is empty or the fragment was already added, for example
        // after recreation.
        if (fragment == null || fragment.isAdded()) {
            return;
        }
        // Added hidden so the bag tab is ready before it is first shown.
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.home_fl_container, tag, true);
    }

    /**
     * Does the same for the more tab, whose position comes from TabUtilsKt.getMoreTabIndex. A
     * position with no fragmentMap entry yields null, and nothing is added.
     */
    private final void lazyLoadMoreFragmentIfNeed(StoreParamsEntity storeParamsEntity, int currentTabIndex) {
        int moreTabIndex = TabUtilsKt.getMoreTabIndex(storeParamsEntity);
        if (moreTabIndex == currentTabIndex) {
            return;
        }
        Fragment fragment = this.fragmentMap.get(moreTabIndex);
        if (fragment == null || fragment.isAdded()) {
            return;
        }
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.home_fl_container, getFragmentTag(moreTabIndex), true);
    }

    /**
     * Null when there is no saved bundle or it has no store_params.
     */
    private final StoreParamsEntity parseFromBundle(Bundle bundle) {
        if (bundle != null) {
            return (StoreParamsEntity) bundle.getParcelable("store_params");
        }
        return null;
    }

    /**
     * Null when there is no intent or it carries no store_params.
     */
    private final StoreParamsEntity parseFromIntent(Intent intent) {
        if (intent != null) {
            return (StoreParamsEntity) intent.getParcelableExtra("store_params");
        }
        return null;
    }

    /**
     * Removes every added fragment found under any tag of all three tab sets, since the previous
     * store may have used any of them. The commit runs synchronously, so the tag lookups in
     * initFragments right after no longer find these fragments. An empty transaction is not
     * committed.
     */
    private final void removeAllFragmentsIfNeed() {
        List<String> tags = new ArrayList<>(getFragmentTagsForNative());
        tags.addAll(getFragmentTagsForH5());
        tags.addAll(getFragmentTagsForAllInOne());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (String tag : tags) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                if (fragment.isAdded()) {
                    transaction.remove(fragment);
                }
            }
        }
        if (!transaction.isEmpty()) {
            transaction.commitNowAllowingStateLoss();
        }
    }

    /**
     * Saved state comes first, so recreation keeps the store that was current when state was
     * saved. Then comes the intent, and last an empty() placeholder, so store is never null
     * afterwards.
     */
    private final StoreParamsEntity requireStore(Bundle saveArgs, Intent intent) {
        StoreParamsEntity parseFromBundle = parseFromBundle(saveArgs);
        if (parseFromBundle == null) {
            parseFromBundle = parseFromIntent(intent);
        }
        return parseFromBundle != null ? parseFromBundle : StoreParamsEntity.Companion.empty();
    }

    /**
     * Both buttons switch to newStore. Only the positive one also asks the presenter for a
     * shortcut, and it passes the id of the store being left, crtStore. The message gets the names
     * crtStore, newStore and crtStore as its format arguments.
     */
    private final void showSwitchStoreDialog(final StoreParamsEntity crtStore, final StoreParamsEntity newStore) {
        String title = getString(R.string.home_switch_store_title_text, new Object[]{newStore.getStoreName()});
        String message = getString(R.string.home_switch_store_message_text, new Object[]{crtStore.getStoreName(), newStore.getStoreName(), crtStore.getStoreName()});
        String positiveText = getString(R.string.home_switch_store_positive_text);
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(@NotNull DialogInterface dialogInterface, int which) {
                HomeActivity.this.switchStore(newStore);
                HomeActivity.this.getPresenter().createShortCut(crtStore.getStoreId());
            }
        };
        String negativeText = getString(R.string.home_switch_store_negative_text);
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(@NotNull DialogInterface dialogInterface, int which) {
                HomeActivity.this.switchStore(newStore);
            }
        };
        showDialogWithExtraButton(title, message, positiveText, positiveListener, negativeText, negativeListener);
    }

    /**
     * Applies the current intent's category extras to a category fragment that is already added.
     * Show type 1, which is also the default, shows the root list; any other value shows the
     * sub-category given by id and name, each of which falls back to an empty string. A fragment
     * that is missing or not yet added is left alone.
     */
    private final void switchCategoryFragment() {
        CategoryFragment categoryFragment = getCategoryFragment();
        if (categoryFragment == null || !categoryFragment.isAdded()) {
            return;
        }
        String stringExtra = getIntent().getStringExtra("category_id");
        if (stringExtra == null) {
            stringExtra = "";
        }
        String stringExtra2 = getIntent().getStringExtra("category_name");
        String categoryName = stringExtra2 != null ? stringExtra2 : "";
        if (getIntent().getIntExtra("category_show_type", 1) == 1) {
            categoryFragment.showRootCategory();
        } else {
            categoryFragment.showSubCategory(stringExtra, categoryName);
        }
    }

    /**
     * Shows the fragment at index and hides every other added, visible fragment in one
     * transaction, adding the selected fragment under its tag on first use. Example: an H5 store
     * has 3 entries, so index 3 is logged as invalid and nothing changes, fragmentIndex included.
     */
    private final void switchFragment(int index) {
        int i = 0;
        // Keys run from 0 to size-1, so this range check also guarantees that the key exists.
        if (index >= 0 && index < this.fragmentMap.size()) {
            this.fragmentIndex = index;
            getFragmentContainerHelper().handlePageSelected(index);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            int size = this.fragmentMap.size();
            while (i < size) {
                int keyAt = this.fragmentMap.keyAt(i);
                if (keyAt != index) {
                    Fragment fragment = this.fragmentMap.get(keyAt);
                    if (fragment != null && fragment.isAdded() && !fragment.isHidden()) {
                        transaction.hide(fragment);
                    }
                }
                i++;
            }
            Fragment selectedFragment = this.fragmentMap.get(index);
            if (selectedFragment != null) {
                if (!selectedFragment.isAdded()) {
                    transaction.add(R.id.home_fl_container, selectedFragment, getFragmentTag(index));
                } else {
                    transaction.show(selectedFragment);
                }
            }
            // Allowing state loss keeps a switch after onSaveInstanceState from throwing. The
            // commit is queued, not run right away.
            transaction.commitAllowingStateLoss();
            return;
        }
        ALog.error("switchFragment index is invalid: " + index);
    }

    /**
     * Rebuilds for the new store with no saved state, so the tab comes from the current intent's
     * home_tab, and with isSwitchStore true, so the old fragments are removed first.
     */
    private final void switchStore(StoreParamsEntity newStore) {
        this.store = newStore;
        initHome(newStore, null, true);
    }

    /**
     * Decides what a new intent's store means. For the same id and type, the activity stays and
     * only moves to the requested tab, first applying category extras when a supported store
     * targets the category tab. For the same id with a different type, it rebuilds. For a
     * different id, it rebuilds at once unless show_switch is true, in which case it asks the user
     * first.
     */
    private final void switchStoreIfNeed(StoreParamsEntity newStore) {
        StoreParamsEntity storeParamsEntity2 = this.store;
        if (Intrinsics.areEqual(storeParamsEntity2.getStoreId(), newStore.getStoreId())) {
            StoreParamsEntity storeParamsEntity3 = this.store;
            if (storeParamsEntity3.isSameStoreType(newStore)) {
                Intent intent = getIntent();
                // A null bundle makes the index come from the intent that was just set in
                // onNewIntent.
                int fragmentIndex = getFragmentIndex(newStore, null, intent);
                if (newStore.isSupportedStore() && isCategoryIndex(fragmentIndex)) {
                    switchCategoryFragment();
                }
                switchFragment(fragmentIndex);
                return;
            }
            switchStore(newStore);
            return;
        }
        // show_switch is set by Companion.launch from its isSwitchStore argument and defaults to
        // false.
        if (!getIntent().getBooleanExtra("show_switch", false)) {
            switchStore(newStore);
            return;
        }
        StoreParamsEntity storeParamsEntity4 = this.store;
        showSwitchStoreDialog(storeParamsEntity4, newStore);
    }

    /**
     * A tap on the current tab reaches its fragment only if that fragment implements
     * OnTabReselectedListener; other fragments never learn of it.
     */
    private final void callOnRepeatClick(int index) {
        Fragment fragment = this.fragmentMap.get(index);
        if (!(fragment instanceof OnTabReselectedListener)) {
            fragment = null;
        }
        OnTabReselectedListener listener = (OnTabReselectedListener) fragment;
        if (listener != null) {
            listener.onTabReselected();
        }
    }

    /**
     * Returns null for stores that are not supported. Otherwise it returns whatever sits at
     * position 1 if that is a CategoryFragment, which both the all-in-one and native sets place
     * there. It is also null before initFragments runs or if position 1 holds another type.
     */
    @Nullable
    public final CategoryFragment getCategoryFragment() {
        StoreParamsEntity storeParamsEntity = this.store;
        if (!storeParamsEntity.isSupportedStore()) {
            return null;
        }
        StoreParamsEntity storeParamsEntity2 = this.store;
        Object categoryFragment = null;
        if (storeParamsEntity2.isAllInOneStore()) {
            Object fragment = this.fragmentMap.get(1);
            if (fragment instanceof CategoryFragment) {
                categoryFragment = fragment;
            }
            return (CategoryFragment) categoryFragment;
        }
        Object fragment = this.fragmentMap.get(1);
        if (fragment instanceof CategoryFragment) {
            categoryFragment = fragment;
        }
        return (CategoryFragment) categoryFragment;
    }

    @Override
    public void onLoadingChanged(boolean withAnimation) {
        StoreDetailOverlayHelper.hideStoreDetailView(this, withAnimation);
    }

    /**
     * Returns -1 for an index outside the navigator's tabs, and 0 when the title view is not a
     * HomeNavigationItemView.
     */
    public final int getTabDotNumber(int tabIndex) {
        // The tab count comes from the adapter that initNavigationBar set on the navigator.
        CommonNavigatorAdapter adapter = getHomeNavigator().getAdapter();
        int count = adapter.getCount();
        if (tabIndex < 0 || tabIndex >= count) {
            return -1;
        }
        IPagerTitleView titleView = getHomeNavigator().getPagerTitleView(tabIndex);
        if (!(titleView instanceof HomeNavigationItemView)) {
            titleView = null;
        }
        HomeNavigationItemView homePagerTitleView = (HomeNavigationItemView) titleView;
        if (homePagerTitleView != null) {
            return homePagerTitleView.getDotNumber();
        }
        return 0;
    }

    /**
     * A tap on the selected tab goes to callOnRepeatClick and posts no tab event. A tap on any
     * other tab switches to it and then reports the index to the presenter.
     */
    @Override
    public void onTabClick(@NotNull HomeNavigationItemView pagerTitleView) {
        StoreParamsEntity storeParamsEntity = this.store;
        // No tab reacts while TabUtilsKt.isEmptyParams counts the store as empty.
        if (TabUtilsKt.isEmptyParams(storeParamsEntity)) {
            return;
        }
        int itemIndex = pagerTitleView.getItemIndex();
        if (this.fragmentIndex == itemIndex) {
            callOnRepeatClick(itemIndex);
            return;
        }
        switchFragment(itemIndex);
        StorePresenter presenter = getPresenter();
        StoreParamsEntity storeParamsEntity2 = this.store;
        presenter.postTabClickEvent(storeParamsEntity2, itemIndex);
    }

    /**
     * Out-of-range tabs and title views that are not HomeNavigationItemView are ignored silently.
     */
    public final void setTabDotNumber(int tabIndex, @IntRange(from = 0L) int number) {
        CommonNavigatorAdapter adapter = getHomeNavigator().getAdapter();
        int count = adapter.getCount();
        if (tabIndex < 0 || tabIndex >= count) {
            return;
        }
        IPagerTitleView titleView = getHomeNavigator().getPagerTitleView(tabIndex);
        if (!(titleView instanceof HomeNavigationItemView)) {
            titleView = null;
        }
        HomeNavigationItemView homePagerTitleView = (HomeNavigationItemView) titleView;
        if (homePagerTitleView != null) {
            homePagerTitleView.setDotNumber(number);
        }
    }

    /**
     * Only all-in-one stores have the DorleRio tab, at position 2; other stores ignore the count.
     */
    @Override
    public void showDorleRioQuantity(int quantity) {
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity.isAllInOneStore()) {
            setTabDotNumber(2, quantity);
        }
    }

    /**
     * The positive button opens the Google Play listing and logs update_pop_update_click; the
     * later button has no listener here.
     */
    @Override
    public void showUpdateDialog(@NotNull AppVersionEntity appVersionEntity) {
        showDialogInternal(appVersionEntity.getUpdateTitle(), appVersionEntity.getUpdateMessage(), ResourceUtils.getString(R.string.update_confirm_update_button), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                ContactActions.openGooglePlay(HomeActivity.this.getActivity());
                Analytics.getInstance().logEvent("update_pop_update_click");
            }
        }, ResourceUtils.getString(R.string.common_later_text), null, true);
    }

    /**
     * Shows the count on tab 2 only for supported stores and only when storeId matches the current
     * store, so a count for a store that was switched away from is dropped.
     */
    @Override
    public void showBagQuantity(@NotNull String storeId, int quantity) {
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity.isSupportedStore()) {
            StoreParamsEntity storeParamsEntity2 = this.store;
            if (Intrinsics.areEqual(storeParamsEntity2.getStoreId(), storeId)) {
                setTabDotNumber(2, quantity);
            }
        }
    }

    /**
     * Reacts only for the current store's id and relaunches for newStore with show_switch false.
     * The relaunch carries the same id, so if it reaches switchStoreIfNeed a type difference
     * rebuilds the tabs without asking.
     */
    @Override
    public void onStoreTypeChanged(@NotNull StoreParamsEntity newStore) {
        StoreParamsEntity storeParamsEntity2 = this.store;
        if (Intrinsics.areEqual(storeParamsEntity2.getStoreId(), newStore.getStoreId())) {
            Companion.launchForStore(this, newStore, false);
        }
    }

    /**
     * Opens the store detail overlay, which onBackPressed and onLoadingChanged close through the
     * same helper.
     */
    @Override
    public void onItemClicked(@NotNull StoreEntity storeEntity, boolean withAnimation, @Nullable StoreHeaderView.OnStoreDetailListener listener) {
        StoreDetailOverlayHelper.openStoreDetail(this, storeEntity, withAnimation, listener);
    }

    /**
     * Back is consumed first by the store detail overlay, then by a visible category tab popping
     * one sub-category level. Only when neither handles it does the activity finish, and
     * finishAffinity also finishes the activities below it in the task that share its affinity.
     */
    @Override
    public void onBackPressed() {
        if (StoreDetailOverlayHelper.handleBackPressed(this)) {
            return;
        }
        CategoryFragment categoryFragment = getCategoryFragment();
        if (isCategoryIndex(this.fragmentIndex) && categoryFragment != null && categoryFragment.isVisible() && categoryFragment.popSubCategory()) {
            return;
        }
        finish();
        finishAffinity();
    }

    /**
     * The content view is set first because initHome reaches the bottom bar through the same
     * binding. The version check runs once the home screen is built.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewBinding().getRoot());
        StoreParamsEntity requireStore = requireStore(savedInstanceState, getIntent());
        this.store = requireStore;
        initHome(requireStore, savedInstanceState, false);
        getPresenter().checkAppNewVersion();
    }

    /**
     * Intents without store_params are ignored, and the old intent is kept. Otherwise the new
     * intent replaces getIntent() before switchStoreIfNeed runs, because the tab, category,
     * show_switch and sync_store extras are all read from getIntent().
     */
    @Override
    public void onNewIntent(@NotNull Intent intent) {
        super.onNewIntent(intent);
        StoreParamsEntity parseFromIntent = parseFromIntent(intent);
        if (parseFromIntent != null) {
            setIntent(intent);
            switchStoreIfNeed(parseFromIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null result is skipped; a returned Disposable is handed to addDisposable.
        Disposable scheduleReviewPrompt = PromptManager.INSTANCE.scheduleReviewPrompt();
        if (scheduleReviewPrompt != null) {
            addDisposable(scheduleReviewPrompt);
        }
    }

    /**
     * Saves what requireStore and getFragmentIndex read back on recreation; fragmentIndex may
     * still be -1 here.
     */
    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        StoreParamsEntity storeParamsEntity = this.store;
        outState.putParcelable("store_params", storeParamsEntity);
        outState.putInt("home_tab", this.fragmentIndex);
    }

    /**
     * The getters below unwrap the Lazy fields, and the first call runs the initializer set in the
     * constructor.
     */
    private final FragmentContainerHelper getFragmentContainerHelper() {
        return (FragmentContainerHelper) this.fragmentContainerHelper.getValue();
    }

    private final List<String> getFragmentTagsForAllInOne() {
        return (List) this.fragmentTagsForAllInOne.getValue();
    }

    private final List<String> getFragmentTagsForH5() {
        return (List) this.fragmentTagsForH5.getValue();
    }

    private final List<String> getFragmentTagsForNative() {
        return (List) this.fragmentTagsForNative.getValue();
    }

    private final CommonNavigator getHomeNavigator() {
        return (CommonNavigator) this.homeNavigator.getValue();
    }

    private final LayoutHomeActivityBinding getViewBinding() {
        return (LayoutHomeActivityBinding) this.viewBinding.getValue();
    }

    /**
     * These static forwarders let Java callers reach the Companion launchers through the class
     * itself.
     */
    @JvmStatic
    public static final void launch(@Nullable Activity activity, @Nullable StoreParamsEntity store, @Nullable Integer tabIndex, @Nullable Bundle extras, boolean isSwitchStore) {
        Companion.launch(activity, store, tabIndex, extras, isSwitchStore);
    }

    @JvmStatic
    public static final void launchForStore(@Nullable Activity activity, @Nullable StoreParamsEntity store, boolean isSwitchStore) {
        Companion.launchForStore(activity, store, isSwitchStore);
    }

    @JvmStatic
    public static final void launchBag(@Nullable Activity activity, @Nullable StoreParamsEntity store) {
        Companion.launchBag(activity, store);
    }

    @JvmStatic
    public static final void launchCategory(@Nullable Activity activity, @Nullable StoreParamsEntity store) {
        Companion.launchCategory(activity, store);
    }

    @JvmStatic
    public static final void launchCategoryDetail(@Nullable Activity activity, @Nullable StoreParamsEntity store, @Nullable String categoryId, @Nullable String categoryName) {
        Companion.launchCategoryDetail(activity, store, categoryId, categoryName);
    }

    @JvmStatic
    public static final void launchFavouriteTab(@Nullable Activity activity, @Nullable StoreParamsEntity store) {
        Companion.launchFavouriteTab(activity, store);
    }

    @JvmStatic
    public static final void launchMoreTab(@Nullable Activity activity, @Nullable StoreParamsEntity store) {
        Companion.launchMoreTab(activity, store);
    }

    @JvmStatic
    public static final void launchWithoutSync(@Nullable Activity activity, @Nullable StoreParamsEntity store) {
        Companion.launchWithoutSync(activity, store);
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Caches findViewById results by id in viewCache, which is created on the first call. A null
     * result is stored too, but get then returns null again, so a missing view is searched for on
     * every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    /**
     * Builds and starts the intents this activity reads: store_params, home_tab and show_switch
     * always, plus any extras.
     */
    public static final class Companion {
        public Companion() {
        }

        // Default-argument bridge: bit 8 defaults extras to null, bit 16 defaults isSwitchStore to false.
        public static void launch$default(Companion companion, Activity activity, StoreParamsEntity store, Integer tabIndex, Bundle extras, boolean isSwitchStore, int mask, Object marker) {
            companion.launch(activity, store, tabIndex, (mask & 8) != 0 ? null : extras, (mask & 16) != 0 ? false : isSwitchStore);
        }

        // Default-argument bridge: bit 4 defaults isSwitchStore to false.
        public static void launchForStore$default(Companion companion, Activity activity, StoreParamsEntity store, boolean isSwitchStore, int mask, Object marker) {
            companion.launchForStore(activity, store, (mask & 4) != 0 ? false : isSwitchStore);
        }

        /**
         * Does nothing without an activity or a store. A null tabIndex means the store's home tab
         * from TabUtilsKt.getHomeTabIndex. Extras are put last, so a key they share with the three
         * fixed extras overrides it; the category and sync_store keys arrive this way.
         */
        @JvmStatic
        public final void launch(@Nullable Activity activity, @Nullable StoreParamsEntity store, @Nullable Integer tabIndex, @Nullable Bundle extras, boolean isSwitchStore) {
            if (activity == null || store == null) {
                return;
            }
            if (tabIndex == null) {
                tabIndex = TabUtilsKt.getHomeTabIndex(store);
            }
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("store_params", store);
            intent.putExtra("home_tab", tabIndex.intValue());
            intent.putExtra("show_switch", isSwitchStore);
            if (extras != null) {
                intent.putExtras(extras);
            }
            activity.startActivity(intent);
        }

        /**
         * Opens the store on its home tab. isSwitchStore becomes show_switch, which makes
         * switchStoreIfNeed ask before changing to a store with a different id.
         */
        @JvmStatic
        public final void launchForStore(@Nullable Activity activity, @Nullable StoreParamsEntity store, boolean isSwitchStore) {
            launch(activity, store, store != null ? Integer.valueOf(TabUtilsKt.getHomeTabIndex(store)) : null, null, isSwitchStore);
        }

        /**
         * Opens tab 2 only for supported stores. An unsupported store returns early, and a null
         * store passes this check but launch then does nothing.
         */
        @JvmStatic
        public final void launchBag(@Nullable Activity activity, @Nullable StoreParamsEntity store) {
            boolean supported = false;
            if (store != null && store.isSupportedStore()) {
                supported = true;
            }
            if (!supported && store != null) {
                return;
            }
            launch(activity, store, 2, null, false);
        }

        /**
         * Follows the same rule as launchBag, for tab 1, the category tab.
         */
        @JvmStatic
        public final void launchCategory(@Nullable Activity activity, @Nullable StoreParamsEntity store) {
            boolean supported = false;
            if (store != null && store.isSupportedStore()) {
                supported = true;
            }
            if (!supported && store != null) {
                return;
            }
            launch(activity, store, 1, null, false);
        }

        /**
         * Needs a non-empty id and name, and a store that is null or supported. Show type 2
         * reaches CategoryFragment.newInstance on a first build, or makes switchCategoryFragment
         * call showSubCategory when the same store is already open.
         */
        @JvmStatic
        public final void launchCategoryDetail(@Nullable Activity activity, @Nullable StoreParamsEntity store, @Nullable String categoryId, @Nullable String categoryName) {
            if ((store == null || store.isSupportedStore()) && !(categoryId == null || categoryId.length() == 0) && !(categoryName == null || categoryName.length() == 0)) {
                Bundle bundle = new Bundle();
                bundle.putString("category_id", categoryId);
                bundle.putString("category_name", categoryName);
                bundle.putInt("category_show_type", 2);
                launch(activity, store, 1, bundle, false);
            }
        }

        /**
         * The favourites tag sits at position 3 in the all-in-one and native lists but at 1 in the
         * H5 list, so the index is looked up per store.
         */
        @JvmStatic
        public final void launchFavouriteTab(@Nullable Activity activity, @Nullable StoreParamsEntity store) {
            launch(activity, store, store != null ? Integer.valueOf(TabUtilsKt.getFavouriteTabIndex(store)) : null, null, false);
        }

        /**
         * The more tag sits at position 4 in the five-tab lists and at 2 in the H5 list, so the
         * index is looked up per store.
         */
        @JvmStatic
        public final void launchMoreTab(@Nullable Activity activity, @Nullable StoreParamsEntity store) {
            launch(activity, store, store != null ? Integer.valueOf(TabUtilsKt.getMoreTabIndex(store)) : null, null, false);
        }

        /**
         * initHome passes the false sync_store on to syncCurrentStoreData.
         */
        @JvmStatic
        public final void launchWithoutSync(@Nullable Activity activity, @Nullable StoreParamsEntity store) {
            launch(activity, store, store != null ? Integer.valueOf(TabUtilsKt.getHomeTabIndex(store)) : null, BundleKt.bundleOf(new Pair<>("sync_store", Boolean.FALSE)), false);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
