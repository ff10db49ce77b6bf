package app.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.branebex.shopping.views.home.home.square.model.SquareModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.BaseApplication;
import app.square.catalog.SquareCatalogRepository;
import app.square.catalog.SquareProductEntity;
import kotlin.Pair;
import stubserver.ShoppingStubServer;
import stubserver.TestBackend;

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
        server = TestBackend.start();
    }

    @Test
    public void refreshLoadsTheHotProductsOfEveryOpenStore() {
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
