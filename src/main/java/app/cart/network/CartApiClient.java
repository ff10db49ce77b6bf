/*
 * Runs a two-step cart request sequence over HTTP and reads a quantity out of the second reply.
 * applyRedirects sends the first HttpRequest with no cookie, joins that reply's Set-Cookie headers
 * into a Cookie header, sends the second HttpRequest with it, and passes the second body to
 * JsonPathParser with the caller's rule. buildRequest maps each HttpRequest to an OkHttp Request,
 * and executeRequest runs it on one shared client built by ClientFactory, returning null instead
 * of throwing on any failure. The calls block, so applyRedirects must run off the main thread.
 */
package app.cart.network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import androidx.annotation.WorkerThread;

import app.analytics.events.AnalyticsEvents;
import app.api.cart.model.HttpRequest;
import app.log.ALog;

import java.io.IOException;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

@Instrumented
public final class CartApiClient {

    public static final String METHOD_POST = "POST";
    public static final String METHOD_PATCH = "PATCH";
    public static final String HEADER_COOKIE = "Cookie";
    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    public static final String JSON_MEDIA_TYPE = "application/json; charset=utf-8";
    public static final CartApiClient INSTANCE = new CartApiClient();

    /**
     * Built by ClientFactory on the first getClient call and reused for every later request;
     * LazyKt.lazy's default mode builds it once even when several threads ask at once.
     */
    public static final Lazy client = LazyKt.lazy(ClientFactory.INSTANCE);


    /**
     * Returns null for a null or invalid HttpRequest; otherwise a missing method, header list,
     * body or URL falls back to an empty value, and an empty URL makes OkHttp's url() throw, which
     * executeRequest catches.
     */
    private Request buildRequest(HttpRequest httpRequest, String cookie) {
        if (httpRequest == null || !httpRequest.isValid()) {
            return null;
        }
        String method = httpRequest.getMethod();
        if (method == null) {
            method = "";
        }
        Iterable headers = httpRequest.getHeaders();
        if (headers == null) {
            headers = CollectionsKt.emptyList();
        }
        String body = httpRequest.getBody();
        if (body == null) {
            body = "";
        }
        String url = httpRequest.getUrl();
        if (url == null) {
            url = "";
        }

        String contentType = null;
        Request.Builder reqBuilder = new Request.Builder().url(url);
        for (Object aHeader : headers) {
            HttpRequest.Header header = (HttpRequest.Header) aHeader;
            if (!header.isValid()) {
                continue;
            }
            // Content-Type is matched case-insensitively; if it appears more than once, the last
            // valid one wins, and it is still added as an ordinary header too.
            if (StringsKt.equals(HEADER_CONTENT_TYPE, header.getName(), true)) {
                contentType = header.getValue();
            }
            String name = header.getName();
            String value = header.getValue();
            reqBuilder.addHeader(name, value);
        }

        // An absent or unparsable Content-Type falls back to JSON UTF-8, e.g. a value of bogus
        // parses to null and gets the JSON type.
        MediaType mediaType = contentType != null ? MediaType.Companion.parse(contentType) : null;
        if (mediaType == null) {
            mediaType = MediaType.Companion.parse(JSON_MEDIA_TYPE);
        }
        RequestBody requestBody = RequestBody.Companion.create(body, mediaType);

        // Methods compare case-insensitively; anything but POST or PATCH, including empty or
        // DELETE, becomes a GET, and the body built above is then left out.
        if (StringsKt.equals(method, METHOD_POST, true)) {
            reqBuilder.post(requestBody);
        } else if (StringsKt.equals(method, METHOD_PATCH, true)) {
            reqBuilder.patch(requestBody);
        } else {
            reqBuilder.get();
        }

        // A null or empty cookie adds no header, which is what the first step of applyRedirects
        // passes.
        boolean isEmpty = cookie == null || cookie.length() == 0;
        if (!isEmpty) {//append cookie to request header
            reqBuilder.addHeader(HEADER_COOKIE, cookie);
        }
        // reqBuilder is statically a Request.Builder, so this always takes the instrumented build
        // path.
        return !(reqBuilder instanceof Request.Builder) ? reqBuilder.build() : OkHttp3Instrumentation.build(reqBuilder);
    }

    /**
     * Every failure, including a null request from buildRequest or a network error, is logged and
     * becomes a null return, so callers cannot tell the causes apart.
     */
    private Response executeRequest(HttpRequest request, String cookie) {
        Response response = null;
        try {
            final Request httpRequest = buildRequest(request, cookie);
            if (httpRequest == null) {
                throw new IllegalArgumentException("create request fail: " + request);
            }

            final OkHttpClient client = getClient();
            // The non-null client always goes through the instrumented newCall, and the call
            // executes synchronously through the Firebase Performance wrapper.
            response = FirebasePerfOkHttpClient.execute(!(client instanceof OkHttpClient) ? client.newCall(httpRequest)
                    : OkHttp3Instrumentation.newCall(client, httpRequest));
        } catch (Throwable e) {
            ALog.error("getResponse fail: " + e.getMessage());
        }
        return response;
    }

    /**
     * Joins every Set-Cookie value, attributes included, into one Cookie string: for a=1; Path=/
     * and b=2 the result is a=1; Path=/; b=2;. With no Set-Cookie headers the empty result means
     * the second request gets no Cookie header.
     */
    private String extractCookies(Response response) {
        //something like: cookie1=xxx;Path=/;Domain=.xxx.com;, cookie2=yyy...
        List<String> setCookies = response.headers("set-cookie");
        if (setCookies.isEmpty()) {
            return "";
        }
        return CollectionsKt.joinToString(setCookies, "; ", "", ";", -1, "...", null);
    }

    /**
     * redirectList[0]: add.js preRequest
     * redirectList[1]: change.js finalRequest
     * parserRule: to parser change.js response -> quantity
     * @exception IllegalArgumentException 前置条件错误
     * @exception IOException 网络异常，响应异常
     *
     * @return 解析出的数量，最小为 0
     */
    @WorkerThread
    public int applyRedirects(@NotNull String storeId,
                              @NotNull List<? extends HttpRequest> redirectList,
                              @NotNull String parserRule) throws IllegalArgumentException, IOException {
        // Both checks throw before any network traffic; exactly two requests are required.
        if (redirectList.size() != 2) {
            throw new IllegalArgumentException("redirect fail: redirects size != 2");
        }
        if (parserRule.length() == 0) {
            throw new IllegalArgumentException("parserRule must not be empty");
        }
        //add to cart
        final Response addResponse = executeRequest(redirectList.get(0), null);
        // Null covers both a request that could not be built and a transport failure, since
        // executeRequest swallows both.
        if (addResponse == null) {
            throw new IOException("add.js error");
        }
        if (!addResponse.isSuccessful()) {
            addResponse.close();
            // The status code is still readable after close; 404 and 422 end the sequence with
            // quantity 0 instead of an error, and the second request is never sent.
            if (addResponse.code() == 404 || addResponse.code() == 422) {
                return 0;
            }
            // Any other non-2xx status is sent to analytics with store, code, message and URL
            // before failing.
            AnalyticsEvents.logShopifyRateLimited(storeId, addResponse.code(), addResponse.message(),
                    addResponse.request().url().toString());
            throw new IOException("add.js error");
        }
        //change qty
        final String cookies = extractCookies(addResponse);
        // Closed once its cookies are read, releasing the response before the second call.
        addResponse.close();
        final Response changeResponse = executeRequest(redirectList.get(1), cookies);
        if (changeResponse == null) {
            throw new IOException("change.js error");
        }
        if (!changeResponse.isSuccessful()) {
            changeResponse.close();
            // Same outcome as the first step: 404 or 422 gives 0, and any other failure status is
            // logged and thrown.
            if (changeResponse.code() == 404 || changeResponse.code() == 422) {
                return 0;
            }
            AnalyticsEvents.logShopifyRateLimited(storeId, changeResponse.code(), changeResponse.message(),
                    changeResponse.request().url().toString());
            throw new IOException("change.js error");
        }
        // body.string() reads the whole body; a missing or empty body is an IOException rather
        // than a quantity of 0.
        String respJson = "";
        final ResponseBody body = changeResponse.body();
        if (body != null) {
            String json = body.string();
            if (json != null) {
                respJson = json;
            }
        }
        if (respJson.length() == 0) {
            throw new IOException("change.js json is empty");
        }
        //parse result，min 0
        int get_qty = JsonPathParser.INSTANCE.parseInt(respJson, parserRule, 0);
        // Negative results clamp to 0, e.g. -3 becomes 0.
        get_qty = Math.max(get_qty, 0);
        return get_qty;
    }

    private OkHttpClient getClient() {
        return (OkHttpClient) client.getValue();
    }


}
