/*
 * Static helpers that the API clients use while building their OkHttp clients: a disk cache, a
 * request logger and an optional proxy override.
 */
package app.net.client;

import app.base.BaseApplication;
import app.log.ALog;
import app.debugconfig.ConfigCenter;

import java.io.File;
import java.net.Proxy;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpFactory {

    /**
     * 创建 cache
     *
     * @return cache
     */
    public static Cache createCache() {
        File dir = new File(BaseApplication.getInstance().getApplicationContext().getCacheDir(), "cache");
        // 1024 * 1024 * 50 = 52,428,800 bytes, a 50 MiB limit for the cache folder under the app's
        // cache directory.
        return new Cache(dir, 1024 * 1024 * 50);
    }

    /**
     * 创建网络请求日志打印器
     *
     * @return Interceptor
     */
    public static Interceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor =
                new HttpLoggingInterceptor(
                        message -> ALog.debugJson("okHttp", message));
        // HEADERS logs request and response lines with their headers but no bodies; each line goes
        // to ALog under the tag okHttp.
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return interceptor;
    }

    public static void applyProxy(OkHttpClient.Builder builder) {
        // 配置开启时直连，不使用系统代理
        if (ConfigCenter.isProxyEnabled()) {
            ALog.debug("proxy open");
            builder.proxy(Proxy.NO_PROXY);
        }
    }
}
