package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.branebex.shopping.views.search.contract.SearchContract;
import com.branebex.shopping.views.search.presenter.SearchPresenter;
import com.branebex.shopping.views.search.square.contract.SquareSearchContract;
import com.branebex.shopping.views.search.square.presenter.SquareSearchStorePresenter;
import com.branebex.shopping.views.store.contract.SearchStoreContract;
import com.branebex.shopping.views.store.presenter.SearchStorePresenter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.base.BaseApplication;
import app.db.DbHelper;
import app.mvp.MvpView;
import app.home.model.ProductEntity;
import app.nav.tabs.mapper.StoreEntity;
import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;
import app.search.list.SearchItem;
import app.square.catalog.SquareProductEntity;
import app.store.constants.StoreConstants;
import stubserver.ShoppingStubServer;
import stubserver.TestBackend;

/**
 * The search jobs through their presenters, the repository and the app's ApiClient against the
 * stub backend: products in a store with keyword history (type 0), and the store search (type 1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SearchJobsTest {
    private static ShoppingStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.start();
    }

    private SearchKeywordCache keywords;

    @Before
    public void setUp() {
        ApiClient.instance = null;
        // blankj's Utils (read by the header interceptor) finds the application by reflection on
        // first use; under Robolectric that has to happen on the main thread, as in the app.
        com.blankj.utilcode.util.Utils.getApp();
        keywords = new SearchKeywordCache();
        keywords.setDataRepository(new DbHelper(RuntimeEnvironment.getApplication()));
    }

    /** Runs the main looper until the background request has reached the view. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the view was never called", done.getAsBoolean());
    }

    /** The presenter proxies the interface named by this class's type argument. */
    public abstract static class ViewBase<V extends MvpView> implements MvpView {
        public Activity getActivity() {
            return null;
        }

        public Lifecycle getLifecycle() {
            return null;
        }
    }

    static class ProductSearchView extends ViewBase<SearchContract.SearchView> implements SearchContract.SearchView {
        List<ProductEntity> results;
        List<SearchItem> history;
        boolean empty;

        @Override
        public void finishPage() {
        }

        @Override
        public void showEmptyResult(boolean refresh) {
            empty = true;
        }

        @Override
        public void showSearchError(boolean refresh, boolean networkError) {
        }

        @Override
        public void showSearchHistory(List<SearchItem> list) {
            history = list;
        }

        @Override
        public void showSearchResult(boolean refresh, List<ProductEntity> list, boolean hasMore) {
            results = list;
        }
    }

    @Test
    public void productSearchListsTheStoresMatchesAndTheKeywordComesBackInHistory() throws Exception {
        SearchPresenter presenter = new SearchPresenter();
        presenter.searchRepository = SearchRepository.getInstance();
        presenter.keywordStore = keywords;
        ProductSearchView view = new ProductSearchView();
        presenter.attachView(view);

        // The fragment passes the store id, then the typed keyword, then the page.
        presenter.search("store-maple", "shirt", 1);
        await(() -> view.results != null);
        List<String> names = new ArrayList<>();
        for (ProductEntity product : view.results) {
            names.add(product.getSku());
        }
        assertTrue(names.toString(), names.contains("Linen Shirt") && names.contains("Flannel Shirt"));
        assertTrue(names.toString(), !names.contains("Rain Jacket"));

        presenter.loadSearchKeyword();
        await(() -> view.history != null && !view.history.isEmpty());
        assertEquals("shirt", view.history.get(0).getTitle());

        presenter.search("store-maple", "no-such-thing", 1);
        await(() -> view.empty);
    }

    static class StoreSearchView extends ViewBase<SearchStoreContract.View> implements SearchStoreContract.View {
        List<? extends StoreEntity> stores;

        @Override
        public void onHistorySearchKeyword(List<? extends SearchItem> items) {
        }

        @Override
        public void onSearchStoresSuccess(List<? extends StoreEntity> stores, boolean loadMore, boolean hasMore) {
            this.stores = stores;
        }

        @Override
        public void onSearchError(boolean loadMore) {
        }

        @Override
        public void onNetworkError(boolean loadMore) {
        }

        @Override
        public void finishActivity() {
        }
    }

    @Test
    public void storeSearchFindsStoresByName() throws Exception {
        SearchStorePresenter presenter = new SearchStorePresenter();
        presenter.setSearchModel(SearchRepository.getInstance());
        presenter.setSearchKeywordModel(keywords);
        StoreSearchView view = new StoreSearchView();
        presenter.attachView(view);

        presenter.searchStores("maple", false);
        await(() -> view.stores != null);
        assertEquals(1, view.stores.size());
        assertEquals("Maple Outfitters", view.stores.get(0).getStoreName());
    }

    static class SquareStoresView extends ViewBase<SquareSearchContract.View> implements SquareSearchContract.View {
        List<? extends StoreEntity> stores;

        @Override
        public void onStoresLoaded(boolean refresh, List<? extends StoreEntity> stores, boolean hasMore) {
            this.stores = stores;
        }

        @Override
        public void onLoadStateChanged(boolean refresh) {
        }
    }

    /** One all-in-one query: the Products tab's square search and the Stores tab's presenter. */
    @Test
    public void allInOneSearchFindsProductsAcrossStoresAndStores() throws Exception {
        List<SquareProductEntity> products = SearchRepository.getInstance()
                .searchSquareProducts("coffee", 20, 1, StoreConstants.COVER_WIDTH_PX).blockingGet().getFirst();
        assertTrue(!products.isEmpty());
        for (SquareProductEntity product : products) {
            assertEquals("store-harbor", product.getStoreEntity().getStoreId());
        }

        SquareSearchStorePresenter presenter = new SquareSearchStorePresenter();
        presenter.searchModel = SearchRepository.getInstance();
        presenter.searchKeywordModel = keywords;
        SquareStoresView view = new SquareStoresView();
        presenter.attachView(view);
        presenter.searchStores("coffee", true);
        await(() -> view.stores != null);
        assertEquals(1, view.stores.size());
        assertEquals("Harbor Coffee", view.stores.get(0).getStoreName());
    }
}
