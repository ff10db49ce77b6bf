package app.net.client;

import app.base.BaseApplication;
import app.log.ALog;
import app.debugconfig.ConfigCenter;

import java.io.File;
import java.net.Proxy;

import o.b0;
import o.w;

public class OkHttpFactory {

    /**
     * 创建 cache
     *
     * @return cache
     */
    public static o.c_2 createCache() {
        File dir = new File(BaseApplication.getInstance().getApplicationContext().getCacheDir(), "cache");
        // 1024 * 1024 * 50 = 52,428,800 bytes (50 MiB), in a "cache" subdirectory of the app cache
        // dir.
        return new o.c_2(dir, 1024 * 1024 * 50);
    }

    /**
     * 创建网络请求日志打印器
     *
     * @return Interceptor
     */
    public static w createLoggingInterceptor() {
        o.m0.a interceptor =
                new o.m0.a(
                        message -> ALog.debugJson("okHttp", message));
        interceptor.e(o.m0.a.a_2.HEADERS);
        return interceptor;
    }

    /**
     * Changes the builder only when the flag is on. The shared client in BaseApi never goes
     * through this.
     */
    public static void applyProxy(b0.a builder) {
        // 配置开启时直连，不使用系统代理
        if (ConfigCenter.isProxyEnabled()) {
            ALog.debug("proxy open");
            builder.g0(Proxy.NO_PROXY);
        }
    }
}
