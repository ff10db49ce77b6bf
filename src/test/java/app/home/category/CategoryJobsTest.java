package app.home.category;

import static org.junit.Assert.assertEquals;

import com.branebex.shopping.views.home.category.contract.CategoryContract;
import com.branebex.shopping.views.home.category.presenter.CategoryListPresenter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.base.BaseApplication;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.search.SearchJobsTest;
import app.shop.feature.page.home.category.data.CategoryRepository;
import app.shop.feature.page.home.category.list.CategoryItem;
import app.square.catalog.SquareCatalogRepository;
import stubserver.ShoppingStubServer;
import stubserver.TestBackend;

/**
 * The category list through CategoryListPresenter and its repositories against the stub backend:
 * a native store lists its collections, the all-in-one store the square categories.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CategoryJobsTest {
    private static ShoppingStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.start();
    }

    @Before
    public void setUp() {
        ApiClient.instance = null;
        // blankj's Utils (read by the header interceptor) finds the application by reflection on
        // first use; under Robolectric that has to happen on the main thread, as in the app.
        com.blankj.utilcode.util.Utils.getApp();
    }

    static class ListView extends SearchJobsTest.ViewBase<CategoryContract.ICategoryListView>
            implements CategoryContract.ICategoryListView {
        List<String> names;

        @Override
        public void setEmptyVisible(boolean isRefresh) {
        }

        @Override
        public void showCategories(boolean isRefresh, List<? extends CategoryItem> categories, boolean hasMore) {
            names = new ArrayList<>();
            for (CategoryItem item : categories) {
                names.add(item.getName());
            }
        }

        @Override
        public void setRefreshing(boolean isRefresh) {
        }

        @Override
        public void setLoadingMore(boolean isRefresh) {
        }

        @Override
        public void showNetworkError() {
        }

        @Override
        public boolean isRefreshing() {
            return false;
        }
    }

    private static List<String> categoriesOf(StoreParamsEntity store) throws InterruptedException {
        CategoryListPresenter presenter = new CategoryListPresenter();
        presenter.categoryModel = CategoryRepository.getInstance();
        presenter.squareModel = SquareCatalogRepository.instance;
        ListView view = new ListView();
        presenter.attachView(view);
        presenter.loadCategoryList(store, true);
        SearchJobsTest.await(() -> view.names != null);
        return view.names;
    }

    @Test
    public void nativeStoreListsItsCollectionsAndAllInOneTheSquareCategories() throws Exception {
        StoreParamsEntity maple = new StoreParamsEntity("store-maple", "Maple Outfitters",
                "/site/store-maple/", "authorized", "shopify");
        List<String> collections = categoriesOf(maple);
        assertEquals(2, collections.size());
        assertEquals("Tops", collections.get(0));
        assertEquals("Accessories", collections.get(1));

        List<String> square = categoriesOf(StoreParamsEntity.getDefault());
        assertEquals(square.toString(), "Clothing", square.get(0));
        assertEquals(square.toString(), true, square.contains("Coffee"));
    }
}
