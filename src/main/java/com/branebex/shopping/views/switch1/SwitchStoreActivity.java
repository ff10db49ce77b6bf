/*
 * Lets the user switch to another store from a screen that shows a featured square store, a
 * horizontal row of recently visited stores, and a two-page pager of followed and all stores.
 * onCreate reads the current store id from the intent, builds the views, then asks the presenter
 * to load data; results come back through onSquareStoreLoaded, onLoadLastVisitStores and
 * onLoadFollowStoreCount. The first follow-count result builds the pager, and later results only
 * refresh the first tab's label. Choosing a store other than the current one launches HomeActivity
 * for it and finishes this screen.
 */
package com.branebex.shopping.views.switch1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.image.util.ImageUtils;
import app.image.util.ImageViewKt;
import app.image.util.ResourceUtils;
import app.image.util.ToastUtils;
import com.branebex.common.widget.recyclerview.FixedLinearLayoutManager;
import app.mvp.dagger.DaggerMvpActivity;
import com.branebex.shopping.R;
import com.branebex.shopping.databinding.LayoutSwitchStoreActivityBinding;
import app.ui.binding3.SwitchStoreTitleViewBinding;
import app.util.ViewExtKt;
import app.analytics.events.AnalyticsEvents;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.store.SearchStoreActivity;
import app.follow.adapter.LastVisitAdapter;
import app.follow.adapter.FollowStorePagerAdapter;
import com.branebex.shopping.views.switch1.contract.SwitchContract;
import com.branebex.shopping.views.switch1.presenter.SwitchPresenter;
import com.branebex.shopping.widget.SimpleStateView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Store switch activity
 */
public final class SwitchStoreActivity
    extends DaggerMvpActivity<SwitchContract.SwitchView, SwitchPresenter>
    implements SwitchContract.SwitchView {
  public static final Companion Companion = new Companion(null);
  
  /**
   * Set by onSquareStoreLoaded; until then toSquareStore ignores taps on the square store row.
   */
  public StoreEntity squareStore;
  
  // views already looked up by id
  public HashMap viewCache;
  
  /**
   * Inflated on first access, so getViewBinding returns the same binding that onCreate passes to
   * setContentView.
   */
  public final Lazy viewBinding;
  
  /**
   * Its click listener sends each tapped store to onStoreItemClick.
   */
  public final Lazy lastVisitAdapter;
  
  /**
   * The lambda reads storeId when it first runs, which is in initViewPager2 after onCreate has
   * copied the intent extra, so the adapter gets the real id rather than the empty default.
   */
  public final Lazy pagerAdapter;
  
  /**
   * Id of the store the user is in now, or empty when the intent has none; onStoreItemClick
   * compares taps against it.
   */
  public String storeId;
  
  public SwitchStoreActivity() {
    this.viewBinding = LazyKt.lazy(() -> LayoutSwitchStoreActivityBinding.inflate(getLayoutInflater()));
    this.lastVisitAdapter = LazyKt.lazy(() -> {
      LastVisitAdapter adapter = new LastVisitAdapter();
      adapter.setItemClickListener((clickedAdapter, position, storeEntity) -> {
        onStoreItemClick(storeEntity);
        return Unit.INSTANCE;
      });
      return adapter;
    });
    this.pagerAdapter = LazyKt.lazy(() -> new FollowStorePagerAdapter(this, storeId));
    this.storeId = "";
  }
  
  /**
   * For a count of 3 this gives the following text followed by " (3)".
   */
  private final String getFollowingText(int count) {
    String followingText = ResourceUtils.getString(R.string.following_text);
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(followingText);
    stringBuilder.append(" (");
    stringBuilder.append(count);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
  
  /**
   * The true flag makes the count result build the pager rather than just relabel a tab.
   */
  private final void initData() {
    getPresenter().loadSquareStore();
    getPresenter().loadLastVisitStores(this.storeId);
    getPresenter().loadFollowStoreCount(true);
    AnalyticsEvents.logMoreSwitchShow();
  }
  
  /**
   * The square store row is INVISIBLE rather than GONE, so it keeps its space until
   * onSquareStoreLoaded shows it.
   */
  private final void initView() {
    setDefaultView();
    LayoutSwitchStoreActivityBinding switchStoreActivityBinding = getViewBinding();
    SwitchStoreTitleViewBinding switchStoreTitleViewBinding = switchStoreActivityBinding.titleView;
    switchStoreTitleViewBinding.titleBackFl.setOnClickListener(v -> onBackPressed());
    switchStoreTitleViewBinding.titleSearchLl.setOnClickListener(v -> onSearchClick());
    View view = switchStoreActivityBinding.squareStoreRl;
    view.setVisibility(View.INVISIBLE);
    switchStoreActivityBinding.squareStoreRl.setOnClickListener(v -> toSquareStore());
    RecyclerView recyclerView = switchStoreActivityBinding.lastVisitRcv;
    recyclerView.setLayoutManager(new FixedLinearLayoutManager(this, 0, false));
    // With no item animator, setNewData replaces the row without change animations.
    recyclerView.setItemAnimator(null);
    recyclerView.setAdapter(getLastVisitAdapter());
  }
  
  /**
   * count is the follow count from the first load, and it chooses the starting page.
   */
  private final void initViewPager2(int count) {
    LayoutSwitchStoreActivityBinding switchStoreActivityBinding = getViewBinding();
    switchStoreActivityBinding.tabLayout2.addOnTabSelectedListener(new TabSelectionListener());
    ViewPager2 viewPager2 = switchStoreActivityBinding.fragmentViewPager;
    ViewExtKt.setOverScrollModeExt(viewPager2, View.OVER_SCROLL_NEVER);
    // With only two pages, a limit of 1 keeps the page that is not shown alive as well.
    viewPager2.setOffscreenPageLimit(1);
    viewPager2.setAdapter(getPagerAdapter());
    // start on the followed stores page only when some stores are followed
    if (count > 0) {
      viewPager2.setCurrentItem(0, false);
    } else {
      viewPager2.setCurrentItem(1, false);
    } 
    // page 0: followed stores, page 1: all stores
    new TabLayoutMediator(switchStoreActivityBinding.tabLayout2, switchStoreActivityBinding.fragmentViewPager, (tab, position) -> {
      if (position != 0) {
        if (position == 1) {
          tab.setText(ResourceUtils.getString(R.string.all_stores_text));
        }
      } else {
        // The tab first reads 0, and a non-initial count load is requested so that
        // setFollowingText can fill in the real number when it arrives.
        tab.setText(getFollowingText(0));
        getPresenter().loadFollowStoreCount(false);
      }
    }).attach();
  }
  
  private final void onSearchClick() {
    SearchStoreActivity.Companion.start(this);
    AnalyticsEvents.logSwitchStoreSearchClick(true);
  }
  
  private final void onStoreItemClick(StoreEntity storeEntity) {
    // Objects.equals copes with a null id on the tapped entity. Tapping the current store only
    // shows a toast and keeps this screen open.
    if (Objects.equals(this.storeId, storeEntity.getStoreId())) {
      ToastUtils.showString(ResourceUtils.getString(R.string.text_click_same_store_toast));
      return;
    }
    HomeActivity.Companion.launchForStore$default(HomeActivity.Companion, this, TabUtilsKt.toStoreParamsEntity(storeEntity), false, 4, null);
    finish();
  }
  
  private final void setDefaultView() {
    SimpleStateView simpleStateView = getViewBinding().stateView;
    simpleStateView.setVisibility(View.GONE);
    simpleStateView.hideAll();
  }
  
  /**
   * Only tab 0 carries the count. The method does nothing if the tab or its text view is missing.
   * A count of zero or less is shown as 0.
   */
  private final void setFollowingText(int count) {
    TabLayout.Tab tab = getViewBinding().tabLayout2.getTabAt(0);
    if (tab != null) {
      TextView textView = ViewExtKt.getTextView(tab);
      if (textView != null)
        textView.setText(count > 0 ? getFollowingText(count) : getFollowingText(0)); 
    } 
  }
  
  private final void toSquareStore() {
    StoreEntity storeEntity = this.squareStore;
    if (storeEntity != null) {
      HomeActivity.Companion.launchForStore$default(HomeActivity.Companion, this, TabUtilsKt.toStoreParamsEntity(storeEntity), false, 4, null);
      finish();
    } 
  }
  
  @Override
  public void onLoadLastVisitStores(@Nullable List<? extends StoreEntity> storeList) {
    LayoutSwitchStoreActivityBinding switchStoreActivityBinding = getViewBinding();
    // A null or empty list hides the whole row, but it is still passed to the adapter so that
    // stale items are replaced.
    if (storeList == null || storeList.isEmpty()) {
      LinearLayout linearLayout = switchStoreActivityBinding.lastVisitLl;
      linearLayout.setVisibility(View.GONE);
    } else {
      LinearLayout linearLayout = switchStoreActivityBinding.lastVisitLl;
      linearLayout.setVisibility(View.VISIBLE);
    } 
    getLastVisitAdapter().setNewData(storeList);
  }
  
  @Override
  public void onLoadFollowStoreCount(boolean isInit, int count) {
    // isInit is true only for the request made in initData. Requests made while the tabs are being
    // configured pass false, so the pager is built once and later results only update the label.
    if (isInit) {
      initViewPager2(count);
    } else {
      setFollowingText(count);
    } 
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getViewBinding().getRoot());
    String stringExtra = getIntent().getStringExtra("store_id");
    // A missing extra becomes an empty string, so storeId is never null when the adapters or
    // comparisons use it.
    this.storeId = stringExtra == null ? "" : stringExtra;
    initView();
    initData();
  }
  
  @Override
  public void onSquareStoreLoaded(@NotNull StoreEntity storeEntity) {
    // Kept so that a later tap on the revealed row can open this store.
    this.squareStore = storeEntity;
    LayoutSwitchStoreActivityBinding switchStoreActivityBinding = getViewBinding();
    View view = switchStoreActivityBinding.squareStoreRl;
    view.setVisibility(View.VISIBLE);
    ImageView imageView = switchStoreActivityBinding.storeLogoIv;
    ImageViewKt.loadImageWithDefaults(imageView, storeEntity.getLogoUrl(), ImageUtils.storeLogoOptions(), null, null, 12, null);
    TextView textView = switchStoreActivityBinding.storeNameTv;
    textView.setText(storeEntity.getStoreName());
    TextView textView1 = switchStoreActivityBinding.storeDescTv;
    textView1.setText(storeEntity.getDescription());
  }
  
  private final LastVisitAdapter getLastVisitAdapter() {
    return (LastVisitAdapter)this.lastVisitAdapter.getValue();
  }
  
  private final FollowStorePagerAdapter getPagerAdapter() {
    return (FollowStorePagerAdapter)this.pagerAdapter.getValue();
  }
  
  private final LayoutSwitchStoreActivityBinding getViewBinding() {
    return (LayoutSwitchStoreActivityBinding)this.viewBinding.getValue();
  }
  
  /**
   * A static entry point for Java callers that forwards to Companion.start.
   */
  @JvmStatic
  public static final void start(@Nullable Activity activity, @Nullable String storeId) {
    Companion.start(activity, storeId);
  }
  
  public void clearViewCache() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null)
      hashMap.clear(); 
  }
  
  /**
   * Each lookup result is cached by id. A null from findViewById is stored too, but it reads as a
   * miss, so the next call looks it up again.
   */
  public View getCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    } 
    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(id, view);
    } 
    return view;
  }
  
  public static final class Companion {
    public Companion() {}
    
    @JvmStatic
    public final void start(@Nullable Activity activity, @Nullable String storeId) {
      // Nothing is started without an activity or a non-empty store id, so this screen always
      // opens with a current store.
      if (activity != null && storeId != null && storeId.length() != 0) {
        Intent intent = new Intent(activity, SwitchStoreActivity.class);
        intent.putExtra("store_id", storeId);
        activity.startActivity(intent);
      } 
    }
    
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
