package com.branebex.shopping.views.switch1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.branebex.shopping.views.switch1.contract.FollowStoreContract;
import com.branebex.shopping.views.switch1.contract.StoreListContract;
import com.branebex.shopping.views.switch1.contract.SwitchContract;
import com.branebex.shopping.views.switch1.presenter.FollowStorePresenter;
import com.branebex.shopping.views.switch1.presenter.StoreListPresenter;
import com.branebex.shopping.views.switch1.presenter.SwitchPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import api.config.ServerConfig;
import app.api.ApiClient;
import app.base.BaseApplication;
import app.db.DbHelper;
import app.mvp.MvpView;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.store.category.StoreCategoryEntity;
import app.store.category.StoreListPageData;
import app.store.category.StoreMapperKt;
import app.store.category.StoreSummary;
import app.store.model.StoreManager;
import app.storage.SharedPreferencesHelper;
import stubserver.ShoppingStubServer;

/**
 * The switch-store screen's jobs through its presenters and StoreManager on the stub backend:
 * the all-stores directory, the last visited stores after a switch, and following a store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StoreSwitchJobsTest {
    private static ShoppingStubServer server;

    private StoreManager stores;
    private Lifecycle lifecycle;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShoppingStubServer.start(0, new File("stubs/stubserver/data"));
        System.setProperty(ServerConfig.LOCAL_SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(ServerConfig.LOCAL_SERVER_PROPERTY);
        server.stop();
    }

    @Before
    public void setUp() {
        ApiClient.instance = null;
        com.blankj.utilcode.util.Utils.getApp();
        SharedPreferencesHelper.init(RuntimeEnvironment.getApplication());
        stores = new StoreManager();
        stores.setDataRepository(new DbHelper(RuntimeEnvironment.getApplication()));
        lifecycle = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLifecycle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the view was never called", done.getAsBoolean());
    }

    /** The presenter proxies the interface named by this class's type argument. */
    public abstract class ViewBase<V extends MvpView> implements MvpView {
        public Activity getActivity() {
            return null;
        }

        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    class AllStoresView extends ViewBase<StoreListContract.StoreView> implements StoreListContract.StoreView {
        List<StoreCategoryEntity> categories;
        StoreListPageData firstPage;
        StoreListPageData page;
        boolean refreshed;

        public void onStoreListLoaded(List<StoreCategoryEntity> categories, StoreListPageData pageData) {
            this.categories = categories;
            firstPage = pageData;
        }

        public void onStoreListLoadedMore(StoreListPageData pageData, boolean refresh) {
            page = pageData;
        }

        public void onStoreListRefreshed(List<StoreCategoryEntity> categories, StoreListPageData pageData) {
            refreshed = true;
        }

        public void onStoreListLoadFailed(String categoryId, boolean refresh) {
        }

        public void showLoadError() {
        }
    }

    class SwitchView extends ViewBase<SwitchContract.SwitchView> implements SwitchContract.SwitchView {
        StoreEntity squareStore;
        List<? extends StoreEntity> lastVisited;
        int followCount = -1;

        public void onSquareStoreLoaded(StoreEntity storeEntity) {
            squareStore = storeEntity;
        }

        public void onLoadLastVisitStores(List<? extends StoreEntity> storeList) {
            lastVisited = storeList;
        }

        public void onLoadFollowStoreCount(boolean isInit, int count) {
            followCount = count;
        }
    }

    class FollowView extends ViewBase<FollowStoreContract.View> implements FollowStoreContract.View {
        List<StoreSummary> followed;
        Boolean follow;

        public void onLoadStoresSuccess(boolean isFirstPage, List<StoreSummary> stores, boolean hasMore) {
            followed = stores;
        }

        public void onLoadStoresFailed(boolean isFirstPage) {
        }

        public void onFollowResult(String storeId, boolean follow) {
            this.follow = follow;
        }
    }

    private static List<String> ids(List<? extends StoreEntity> list) {
        List<String> ids = new ArrayList<>();
        for (StoreEntity store : list) {
            ids.add(store.getStoreId());
        }
        return ids;
    }

    @Test
    public void allStoresListsTheCategoriesAndEachCategorysStoresWithoutTheCurrentStore() throws Exception {
        StoreListPresenter presenter = new StoreListPresenter();
        presenter.storeModel = stores;
        AllStoresView view = new AllStoresView();
        presenter.attachView(view);

        // Nothing cached yet: the cached pass reports nothing, then the screen asks the backend.
        presenter.initData("store-maple");
        await(() -> view.refreshed);
        presenter.loadInitData("store-maple");
        await(() -> view.firstPage != null);

        assertEquals(4, view.categories.size());
        assertEquals("Fashion", view.categories.get(0).getName());
        // Fashion holds Maple (the current store, left out), Tidewater and, through Shoes, Cedar.
        assertEquals("cat-fashion", view.firstPage.getCategoryId());
        assertTrue(ids(view.firstPage.getStoreList()).contains("store-tidewater"));
        assertTrue(ids(view.firstPage.getStoreList()).contains("store-cedar"));
        assertTrue(!ids(view.firstPage.getStoreList()).contains("store-maple"));

        presenter.loadStorePageData("store-maple", "cat-books", true);
        await(() -> view.page != null);
        assertEquals(java.util.Collections.singletonList("store-lantern"), ids(view.page.getStoreList()));
        // The categories were kept in STORE_CATEGORY for the next visit.
        await(() -> stores.getStoreTags() != null && stores.getStoreTags().size() == 4);
    }

    @Test
    public void aChosenStoreShowsUnderLastVisitedAndAFollowedStoreUnderFollowingWithTheCount() throws Exception {
        // Choosing Cedar from Maple: HomeActivity switches the store manager to it.
        StoreEntity cedar = StoreMapperKt.storeBeanToEntity(stores.loadStoreById("store-cedar").blockingGet().orNull());
        stores.switchStore(TabUtilsKt.toStoreParamsEntity(cedar), true);
        await(() -> stores.findLocalStore("store-cedar") != null);

        SwitchPresenter switchPresenter = new SwitchPresenter();
        switchPresenter.storeModel = stores;
        SwitchView switchView = new SwitchView();
        switchPresenter.attachView(switchView);
        switchPresenter.loadSquareStore();
        switchPresenter.loadLastVisitStores("store-maple");
        switchPresenter.loadFollowStoreCount(true);
        await(() -> switchView.squareStore != null && switchView.lastVisited != null && switchView.followCount >= 0);
        assertTrue(switchView.squareStore.isAllInOneStore());
        assertEquals(java.util.Collections.singletonList("store-cedar"), ids(switchView.lastVisited));
        assertEquals(0, switchView.followCount);

        FollowStorePresenter followPresenter = new FollowStorePresenter();
        followPresenter.storeModel = stores;
        FollowView followView = new FollowView();
        followPresenter.attachView(followView);
        followPresenter.changeFollowState("store-harbor");
        await(() -> followView.follow != null);
        assertTrue(followView.follow);
        // The follow event brings the "Following (n)" count up to date.
        await(() -> switchView.followCount == 1);

        followPresenter.loadStores(true);
        await(() -> followView.followed != null);
        assertEquals(1, followView.followed.size());
        assertEquals("Harbor Coffee", followView.followed.get(0).getStoreName());

        // Tapping the button again unfollows.
        followView.follow = null;
        followPresenter.changeFollowState("store-harbor");
        await(() -> followView.follow != null);
        assertTrue(!followView.follow);
        await(() -> switchView.followCount == 0);
    }
}
