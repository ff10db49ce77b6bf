/*
 * Builds each API subclass's Retrofit on first use from its base URL. Unless the subclass supplies
 * its own OkHttpClient, it backs that Retrofit with one process-wide client. getRetrofit runs
 * buildRetrofit through the lazy holder, and buildRetrofit takes its client from resolveClient.
 * resolveClient falls back to Companion.getOrCreateClient, which keeps the shared client in the
 * static sharedClient.
 */
package app.net.client;

import com.google.gson.Gson;

import app.base.BaseApplication;

import com.google.gson.GsonBuilder;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class BaseApi {

    /**
     * Volatile so a client stored under the lock is seen by unlocked reads; replacing it affects
     * only Retrofit instances built afterwards.
     */
    @Nullable
    public static volatile OkHttpClient sharedClient;
    public static final Companion companion = new Companion();
    /**
     * Kotlin's default lazy is synchronized, so buildRetrofit runs at most once per instance.
     */
    @NotNull
    public final Lazy retrofitLazy;

    /**
     * 自定义OkHttpClient可选，如果有自定义的实现则使用，否则使用公共的创建方法
     *
     * @return OkHttpClient
     */
    @Nullable
    public OkHttpClient getCustomClient() {
        // Null selects the shared client; a client returned by an override is used for this
        // subclass's Retrofit instead.
        return null;
    }

    /**
     * Read only when the Retrofit is first built; Retrofit rejects a base URL whose path lacks a
     * trailing '/'.
     */
    @NotNull
    public abstract String getBaseUrl();

    /**
     * 懒加载创建，保证对外单一实例
     *
     * @return Retrofit
     */
    @NotNull
    public final Retrofit getRetrofit() {
        return (Retrofit) this.retrofitLazy.getValue();
    }

    /**
     * Deferring the build keeps getBaseUrl and getCustomClient from running inside this
     * constructor, before subclass fields are set.
     */
    public BaseApi() {
        final class RetrofitSupplier extends Lambda<Retrofit> implements Function0<Retrofit> {
            @Override
            @NotNull
            public final Retrofit invoke() {
                return buildRetrofit();
            }

            public RetrofitSupplier() {
                super(0);
            }
        }
        retrofitLazy = LazyKt.lazy(new RetrofitSupplier());
    }

    private final OkHttpClient resolveClient() {
        OkHttpClient custom = this.getCustomClient();
        return custom != null ? custom : companion.getOrCreateClient();
    }

    private final Retrofit buildRetrofit() {
        OkHttpClient client = this.resolveClient();
        Gson gson = (new GsonBuilder()).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // RxJava 2 call adapter plus a Gson converter that uses the date pattern above.
        Retrofit retrofit = (new Retrofit.Builder()).baseUrl(this.getBaseUrl()).client(client).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     …on))\n            .build()");
        return retrofit;
    }

    public static final OkHttpClient getSharedClient() {
        return sharedClient;
    }

    public static final void setSharedClient(OkHttpClient client) {
        sharedClient = client;
    }

    public static final class Companion {
        @Nullable
        public final OkHttpClient getSharedClient() {
            return sharedClient;
        }

        public final void setSharedClient(@Nullable OkHttpClient client) {
            sharedClient = client;
        }

        @NotNull
        public final OkHttpClient getOrCreateClient() {
            // Double-checked: the second read inside the lock stops two threads that both saw null
            // from building two clients.
            OkHttpClient client = getSharedClient();
            if (client == null) {
                synchronized(this) {
                    OkHttpClient current = companion.getSharedClient();
                    if (current == null) {
                        // Read and connect timeouts are 30000 ms (30 s); Chuck is added before the
                        // header logger, so it runs first.
                        OkHttpClient.Builder builder = (new OkHttpClient.Builder()).readTimeout(30000L, TimeUnit.MILLISECONDS).connectTimeout(30000L, TimeUnit.MILLISECONDS).addInterceptor(new ChuckInterceptor(BaseApplication.getInstance())).addInterceptor(OkHttpFactory.createLoggingInterceptor());
                        current = builder.build();
                        companion.setSharedClient(current);
                    }

                    client = current;
                }
                Intrinsics.checkNotNullExpressionValue(client, "synchronized(this) {\n   …ient = it }\n            }");
            }

            return client;
        }

        public Companion() {
        }
    }

}
