package app.net.client;

import com.google.gson.Gson;

import d.b.h0;

import app.base.BaseApplication;
import app.log.ALog;
import api.config.ServerConfig;
import app.shop.main.net.converter.ApiGsonConverterFactory;
import api.interceptor.CacheControlInterceptor;
import api.interceptor.HeaderInterceptor;
import api.interceptor.ShoppingBaseInterceptor;
import app.api.cart.CartApi;
import app.checkout.api.CheckoutApi;
import app.devices.DeviceApi;
import app.events.EventApi;
import app.orders.OrderApi;
import shop.product.api.ProductApi;
import f.c.d.d.b.store.StoreApi;

import f.k.j.f_2;

import java.util.concurrent.TimeUnit;

import o.b0;

import s.s_2;
import s.x.a.h_2;

/**
 * Builds its own client, cache and Retrofit per instance, apart from BaseApi.sharedClient.
 */
public class ShoppingApiClient {
    /**
     * Runs during construction, so the base URL from ServerConfig is read once. A later change
     * needs a new instance.
     */
    public final s_2 shoppingRetrofit = createRetrofit(createClient());

    /**
     * 创建OKHttpClient
     *
     * @return OkHttpClient
     */
    private b0 createClient() {
        // Timeouts are 30 s, the same as BaseApi's shared client.
        b0.a builder = new b0.a();
        builder.j0(30000L, TimeUnit.MILLISECONDS)
                .k(30000L, TimeUnit.MILLISECONDS)
                .c(OkHttpFactory.createLoggingInterceptor())
                .c(new f.m.a.c_2(BaseApplication.getInstance()))
                .c(new HeaderInterceptor())
                .d(new CacheControlInterceptor())
                .d(new ShoppingBaseInterceptor())
                .g(OkHttpFactory.createCache());
        // Must come before f(); the built client does not see later builder changes.
        OkHttpFactory.applyProxy(builder);
        return builder.f();
    }

    /**
     * Uses ApiGsonConverterFactory, not the converter BaseApi uses, with the same date pattern.
     */
    @h0
    private s_2 createRetrofit(@h0 b0 client) {
        Gson gson = new f_2()
                .r("yyyy-MM-dd HH:mm:ss")
                .d();
        String baseUrl = ServerConfig.getShoppingBaseUrl();
        ALog.debug(ALog.createParam("createShoppingRetrofit: ", baseUrl));
        return new s_2.b()
                .c(baseUrl)
                .a(h_2.d())
                .b(ApiGsonConverterFactory.create(gson))
                .j(client)
                .f();
    }

    /**
     * Getter names do not match the interfaces they return (getCommonApi returns CartApi,
     * getOrderApi CheckoutApi, and so on). Go by the return type.
     */
    public CartApi getCommonApi() {
        return shoppingRetrofit.g(CartApi.class);
    }

    public CheckoutApi getOrderApi() {
        return shoppingRetrofit.g(CheckoutApi.class);
    }

    public EventApi getCartApi() {
        return shoppingRetrofit.g(EventApi.class);
    }

    public DeviceApi getProductApi() {
        return shoppingRetrofit.g(DeviceApi.class);
    }

    public OrderApi getUserApi() {
        return shoppingRetrofit.g(OrderApi.class);
    }

    public ProductApi getAddressApi() {
        return shoppingRetrofit.g(ProductApi.class);
    }

    public StoreApi getReturnApi() {
        return shoppingRetrofit.g(StoreApi.class);
    }
}
