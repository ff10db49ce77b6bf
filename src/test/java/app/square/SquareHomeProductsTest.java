package app.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.branebex.shopping.views.home.home.square.model.SquareModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.config.ServerConfig;
import app.api.ApiClient;
import app.base.BaseApplication;
import app.square.catalog.SquareCatalogRepository;
import app.square.catalog.SquareProductEntity;
import kotlin.Pair;
import stubserver.ShoppingStubServer;

/**
 * The all-in-one home's data as SquarePresenter asks its SquareModel for it on a refresh: the
 * backend's hot products of every open store, each with the store it belongs to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SquareHomeProductsTest {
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

    @Test
    public void refreshLoadsTheHotProductsOfEveryOpenStore() {
        // The client and the repository are process-wide: both are pointed at this test's server.
        ApiClient.instance = null;
        SquareCatalogRepository.instance.appConfig = null;
        SquareModel model = SquareCatalogRepository.instance;
        Pair<List<SquareProductEntity>, Boolean> page = model.loadSquareHomeProductsBlocking(1);
        List<String> titles = new ArrayList<>();
        for (SquareProductEntity product : page.getFirst()) {
            titles.add(product.getTitle() + "@" + product.getStoreEntity().getStoreId());
        }
        titles.sort(null);
        assertEquals(Arrays.asList("Ethiopia Yirgacheffe@store-harbor", "Linen Shirt@store-maple", "Wool Beanie@store-maple"), titles);
        assertFalse(page.getSecond());
    }
}
