/*
 * Sets cache directives according to connectivity. When offline, the outgoing request is forced to
 * the cache. The response's Cache-Control is then replaced: online with the request's own
 * directives, offline with an only-if-cached policy that allows 28 days of staleness.
 */
package api.interceptor;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存拦截，注意，此类不负责删除缓存，本类只负责设置缓存策略
 */
@Instrumented
public class CacheControlInterceptor implements Interceptor {

    @Override
    @NonNull
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // without a connection the request may only be answered from the cache
        if (!NetworkUtils.isConnected()) {
            // FORCE_CACHE makes OkHttp answer only from the cache; with no usable entry it returns
            // an unsatisfiable 504 response instead of touching the network.
            Request.Builder builder1 = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE);
            request = !(builder1 instanceof Request.Builder) ? builder1.build() : OkHttp3Instrumentation.build(builder1);
        }
        Response response = chain.proceed(request);
        // isConnected() is evaluated again after the call, so this branch can differ from the one taken
        // above.
        if (NetworkUtils.isConnected()) {
            // The server's Cache-Control is replaced by the request's directives rendered as a
            // header string.
            String cacheControl = request.cacheControl().toString();
            return (!((Object) response instanceof Response.Builder) ? response.newBuilder() : OkHttp3Instrumentation.newBuilder((Response.Builder) (Object) response))
                    .header("Cache-Control", cacheControl)
                    .build();
        } else {
            return (!((Object) response instanceof Response.Builder) ? response.newBuilder() : OkHttp3Instrumentation.newBuilder((Response.Builder) (Object) response))
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 28 * 24 * 60 * 60)
                    .removeHeader("Pragma").build();
        }
    }
}
