package app.net.client;

import com.google.gson.Gson;

import app.base.BaseApplication;

import f.k.j.f_2;

import java.util.concurrent.TimeUnit;

import l.y;
import l.y2.u.k0;
import l.y2.u.m0;

import o.b0;

import s.s_2;
import s.x.a.h_2;

public abstract class BaseApi {

    /**
     * Volatile so the unlocked first read in getOrCreateClient sees a client another thread
     * published.
     */
    @q.d.a.e_2
    public static volatile b0 sharedClient;
    public static final Companion companion = new Companion();
    /**
     * Yields the Retrofit that buildRetrofit creates; getRetrofit is the only reader.
     */
    @q.d.a.d_2
    public final y retrofitLazy;

    /**
     * 自定义OkHttpClient可选，如果有自定义的实现则使用，否则使用公共的创建方法
     *
     * @return OkHttpClient
     */
    @q.d.a.e_2
    public b0 getCustomClient() {
        return null;
    }

    @q.d.a.d_2
    public abstract String getBaseUrl();

    /**
     * 懒加载创建，保证对外单一实例
     *
     * @return Retrofit
     */
    @q.d.a.d_2
    public final s_2 getRetrofit() {
        return (s_2) this.retrofitLazy.getValue();
    }

    public BaseApi() {
        final class RetrofitSupplier extends m0<s_2> implements l.y2.t.a<s_2> {
            @Override
            @q.d.a.d_2
            public final s_2 invoke() {
                return buildRetrofit();
            }

            public RetrofitSupplier() {
                super(0);
            }
        }
        // buildRetrofit calls the overridable getBaseUrl and getCustomClient, so it goes through a
        // supplier instead of running here, while subclass fields are still unset.
        retrofitLazy = l.b0.c(new RetrofitSupplier());
    }

    private final b0 resolveClient() {
        b0 custom = this.getCustomClient();
        // A subclass's own client wins; otherwise every subclass shares one client.
        return custom != null ? custom : companion.getOrCreateClient();
    }

    private final s_2 buildRetrofit() {
        b0 client = this.resolveClient();
        // Dates are read and written in the pattern year-month-day hour:minute:second.
        Gson gson = (new f_2()).r("yyyy-MM-dd HH:mm:ss").d();
        s_2 retrofit = (new s_2.b()).c(this.getBaseUrl()).j(client).a(h_2.d()).b(s.y.a.a.g(gson)).f();
        k0.o(retrofit, "Retrofit.Builder()\n     …on))\n            .build()");
        return retrofit;
    }

    public static final b0 getSharedClient() {
        return sharedClient;
    }

    /**
     * Setting null makes the next getOrCreateClient build a fresh client.
     */
    public static final void setSharedClient(b0 client) {
        sharedClient = client;
    }

    public static final class Companion {
        @q.d.a.e_2
        public final b0 getSharedClient() {
            return sharedClient;
        }

        public final void setSharedClient(@q.d.a.e_2 b0 client) {
            sharedClient = client;
        }

        @q.d.a.d_2
        public final b0 getOrCreateClient() {
            b0 client = getSharedClient();
            if (client == null) {
                // Checked again under the lock so two threads racing past the first null check
                // build only one client.
                synchronized(this) {
                    b0 current = companion.getSharedClient();
                    if (current == null) {
                        // Both timeouts are 30000 ms, 30 s. Neither the cache nor applyProxy is
                        // used on this client.
                        b0.a builder = (new b0.a()).j0(30000L, TimeUnit.MILLISECONDS).k(30000L, TimeUnit.MILLISECONDS).c(new f.m.a.c_2(BaseApplication.getInstance())).c(OkHttpFactory.createLoggingInterceptor());
                        current = builder.f();
                        companion.setSharedClient(current);
                    }

                    client = current;
                }
                k0.o(client, "synchronized(this) {\n   …ient = it }\n            }");
            }

            return client;
        }

        public Companion() {
        }
    }

}
