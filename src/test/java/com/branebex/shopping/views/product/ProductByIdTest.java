package com.branebex.shopping.views.product;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.branebex.shopping.views.product.presenter.ProductByIdMapper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import app.api.ApiClient;
import app.base.BaseApplication;
import home.recommend.repo.ProductRepo;
import stubserver.TestBackend;

/**
 * The product detail's load by id, as ProductDetailPresenter chains it: ProductRepo's request to
 * the stub backend, mapped by ProductByIdMapper, refuses an answer for another product (the shown
 * product's load is in ProductDetailJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProductByIdTest {
    private static String backend;

    @BeforeClass
    public static void startServer() throws Exception {
        backend = TestBackend.baseUrl();
    }

    @Test
    public void aProductWithAnotherIdIsRefused() {
        ApiClient.instance = null;
        ProductRepo repo = ProductRepo.getInstance();
        try {
            repo.fetchProducts("store-maple", "p-maple-1", 0).map(new ProductByIdMapper<>("p-maple-2")).blockingFirst();
            fail("a product with another id must not reach the view");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
    }
}
