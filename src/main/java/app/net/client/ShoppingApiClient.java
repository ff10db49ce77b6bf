/*
 * Builds, once per instance and during construction, a dedicated OkHttpClient with a cache, extra
 * interceptors and proxy handling, plus a Retrofit on the shopping base URL. The getters then hand
 * out service interfaces backed by that one Retrofit. It does not use BaseApi's shared client.
 */
package app.net.client;

import com.google.gson.Gson;

import androidx.annotation.NonNull;

import com.readystatesoftware.chuck.ChuckInterceptor;

import app.base.BaseApplication;
import app.log.ALog;
import api.config.ServerConfig;
import api.converter.GsonConverterFactory;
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

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ShoppingApiClient {
    /**
     * Field initialization runs in the constructor, so creating this class does the full client,
     * cache and Retrofit setup at once; each new instance gets its own client.
     */
    public final Retrofit shoppingRetrofit = createRetrofit(createClient());

    /**
     * 创建OKHttpClient
     *
     * @return OkHttpClient
     */
    private OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Logging is the first application interceptor, so any header that HeaderInterceptor adds
        // after it is not in the log. The two network interceptors run only for calls that reach
        // the network, not for responses served from the cache.
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS)
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .addInterceptor(OkHttpFactory.createLoggingInterceptor())
                .addInterceptor(new ChuckInterceptor(BaseApplication.getInstance()))
                .addInterceptor(new HeaderInterceptor())
                .addNetworkInterceptor(new CacheControlInterceptor())
                .addNetworkInterceptor(new ShoppingBaseInterceptor())
                .cache(OkHttpFactory.createCache());
        // Applied after the rest of the builder is set; with the flag off the builder keeps
        // OkHttp's default proxy handling.
        OkHttpFactory.applyProxy(builder);
        return builder.build();
    }

    /**
     * Uses api.converter.GsonConverterFactory, not the converter BaseApi uses, with the same date pattern.
     */
    @NonNull
    private Retrofit createRetrofit(@NonNull OkHttpClient client) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        String baseUrl = ServerConfig.getShoppingBaseUrl();
        ALog.debug(ALog.createParam("createShoppingRetrofit: ", baseUrl));
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }

    /**
     * Each getter calls create again and returns a new proxy, so a caller can keep the result
     * instead of calling again.
     */
    public CartApi getCartApi() {
        return shoppingRetrofit.create(CartApi.class);
    }

    public CheckoutApi getCheckoutApi() {
        return shoppingRetrofit.create(CheckoutApi.class);
    }

    public EventApi getEventApi() {
        return shoppingRetrofit.create(EventApi.class);
    }

    public DeviceApi getDeviceApi() {
        return shoppingRetrofit.create(DeviceApi.class);
    }

    public OrderApi getOrderApi() {
        return shoppingRetrofit.create(OrderApi.class);
    }

    public ProductApi getProductApi() {
        return shoppingRetrofit.create(ProductApi.class);
    }

    public StoreApi getStoreApi() {
        return shoppingRetrofit.create(StoreApi.class);
    }
}
