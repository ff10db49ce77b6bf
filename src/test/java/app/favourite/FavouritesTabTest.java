package app.favourite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.branebex.shopping.views.home.favourite.contact.FavouriteContact;
import com.branebex.shopping.views.home.favourite.presenter.FavouritePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import api.config.ServerConfig;
import app.api.ApiClient;
import app.base.BaseApplication;
import app.db.DbHelper;
import app.favorites.store.FavoriteCache;
import app.store.model.StoreManager;
import app.storage.SharedPreferencesHelper;
import stubserver.ShoppingStubServer;

/**
 * The favourites tab's jobs through its presenter, FavoriteCache and StoreManager on the stub
 * backend: products favourited in two stores are listed under their stores, and removing the
 * selected ones deletes them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FavouritesTabTest {
    private static ShoppingStubServer server;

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

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the view was never called", done.getAsBoolean());
    }

    /** The presenter proxies the interface named by this class's type argument. */
    public abstract static class ViewBase<V> implements FavouriteContact.View {
        public Activity getActivity() {
            return null;
        }

        public Lifecycle getLifecycle() {
            return null;
        }
    }

    static class TabView extends ViewBase<FavouriteContact.View> {
        List<ProductFavItem> items;
        int count = -1;

        public void onDataLoaded(boolean refresh, List<ProductFavItem> items, boolean hasMore) {
            this.items = items;
        }

        public void onRequestError(boolean refresh, Throwable t) {
        }

        public void onRetry() {
        }

        public void onReload() {
        }

        public void onCountChanged(int count) {
            this.count = count;
        }
    }

    private FavoriteCache favourites;
    private StoreManager stores;

    @Before
    public void setUp() {
        ApiClient.instance = null;
        com.blankj.utilcode.util.Utils.getApp();
        SharedPreferencesHelper.init(RuntimeEnvironment.getApplication());
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        favourites = FavoriteCache.INSTANCE;
        favourites.setDataRepository(db);
        stores = new StoreManager();
        stores.setDataRepository(db);
    }

    @Test
    public void favouritesOfTwoStoresAreGroupedUnderTheirStoresAndRemovedOnes() throws Exception {
        // Both stores were visited, and a product of each was favourited (two of Maple's).
        stores.loadStoreById("store-maple").blockingGet();
        stores.loadStoreById("store-harbor").blockingGet();
        favourites.addFavorite("store-maple", "p-maple-1", "7001", true, "Linen Shirt", "", "1", "USD", "", "");
        favourites.addFavorite("store-maple", "p-maple-2", "7002", true, "Rain Jacket", "", "1", "USD", "", "");
        favourites.addFavorite("store-harbor", "p-harbor-1", "8001", true, "Ethiopia Yirgacheffe", "", "1", "USD", "", "");

        FavouritePresenter presenter = new FavouritePresenter();
        presenter.favouriteModel = favourites;
        presenter.storeModel = stores;
        TabView view = new TabView();
        presenter.attachView(view);
        presenter.loadFavourites("store-harbor", true);
        await(() -> view.items != null && view.count >= 0);

        // The current store's group comes first, then Maple's, each newest first.
        List<String> rows = new ArrayList<>();
        for (ProductFavItem item : view.items) {
            rows.add(item.getItemType() == 1 ? item.getStoreEntity().getStoreId()
                    : item.getProductFavEntity().getProductId());
        }
        assertEquals(java.util.Arrays.asList("store-harbor", "p-harbor-1", "store-maple", "p-maple-2", "p-maple-1"), rows);
        assertEquals(3, view.count);
        // Prices come from the backend's current products, not the stored "1".
        assertTrue(!"1".equals(view.items.get(1).getProductFavEntity().getPrice().getAmountString()));

        List<ProductFavItem> selected = new ArrayList<>();
        selected.add(view.items.get(1));
        selected.add(view.items.get(3));
        view.count = -1;
        presenter.removeFavourites(selected);
        await(() -> view.count >= 0);
        assertEquals(1, view.count);
        assertEquals(1, favourites.countFavorites());
        assertEquals("p-maple-1", favourites.getDbHelper().getAllFavourites().get(0).getProductId());
    }
}
