package com.branebex.shopping.views.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.branebex.shopping.views.product.presenter.ProductByIdMapper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;

import api.config.ServerConfig;
import app.api.ApiClient;
import app.base.BaseApplication;
import app.home.model.ProductEntity;
import home.recommend.repo.ProductRepo;
import stubserver.ShoppingStubServer;

/**
 * The product detail's load by id, as ProductDetailPresenter chains it: ProductRepo's request to
 * the stub backend, mapped by ProductByIdMapper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProductByIdTest {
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
    public void detailShowsTheRequestedProductAndRefusesAnother() {
        ApiClient.instance = null;
        ProductRepo repo = ProductRepo.getInstance();
        ProductEntity product = repo.fetchProducts("store-maple", "p-maple-1", 0)
                .map(new ProductByIdMapper<>("p-maple-1")).blockingFirst();
        assertEquals("Linen Shirt", product.getSku());
        assertEquals(2, product.getVariants().size());
        assertTrue(product.getVariants().get(0).isAvailable());
        assertFalse(product.getVariants().get(1).isAvailable());

        try {
            repo.fetchProducts("store-maple", "p-maple-1", 0).map(new ProductByIdMapper<>("p-maple-2")).blockingFirst();
            fail("a product with another id must not reach the view");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
    }
}
