/*
 * Adds the locale tag, the Android API level and the app version name as headers to every outgoing
 * request, then passes the rebuilt request down the chain.
 */
package api.interceptor;

import android.os.Build;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import app.image.util.LocaleUtils;
import com.blankj.utilcode.util.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头拦截器
 */
@Instrumented
public class HeaderInterceptor implements Interceptor {

    /**
     * For example, version name 2.3.1 gives v2.3.1.
     */
    private String buildVersionHeader() {
        return new StringBuilder("v")
                .append(AppUtils.getAppVersionName())
                .toString();
    }

    /**
     * For example, API level 33 gives "android 33", with one space.
     */
    private String buildSystemHeader() {
        return new StringBuilder("android ").append(Build.VERSION.SDK_INT).toString();
    }

    @Override
    @NonNull
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with two values for it.
        Request.Builder builder = chain.request().newBuilder()
                .addHeader("am-accept-language", LocaleUtils.getLocaleTag())
                .addHeader("as-system", buildSystemHeader())
                .addHeader("as-app-version", buildVersionHeader());

        return chain.proceed((!(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder)));
    }
}
