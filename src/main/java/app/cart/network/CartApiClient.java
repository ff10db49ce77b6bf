package app.cart.network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import d.b.y0;

import app.analytics.events.AnalyticsEvents;
import app.api.cart.model.HttpRequest;
import app.log.ALog;

import java.io.IOException;
import java.util.List;

import l.b0;
import l.o2.x;
import l.y;

import o.d0;
import o.e0;
import o.f0;
import o.g0;

import q.d.a.d_2;

@Instrumented
public final class CartApiClient {

    public static final String METHOD_POST = "POST";
    public static final String METHOD_PATCH = "PATCH";
    public static final String HEADER_COOKIE = "Cookie";
    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    public static final String JSON_MEDIA_TYPE = "application/json; charset=utf-8";
    public static final CartApiClient INSTANCE = new CartApiClient();

    public static final y client = b0.c(ClientFactory.INSTANCE);


    private d0 buildRequest(HttpRequest httpRequest, String cookie) {
        // A null or invalid request yields null, and executeRequest turns that into a logged
        // failure.
        if (httpRequest == null || !httpRequest.isValid()) {
            return null;
        }
        String method = httpRequest.getMethod();
        if (method == null) {
            method = "";
        }
        Iterable headers = httpRequest.getHeaders();
        if (headers == null) {
            headers = x.E();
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
        d0.a reqBuilder = new d0.a().url(url);
        // Invalid headers are skipped. A valid header whose name matches Content-Type also sets
        // the body's media type, and the last one wins.
        for (Object aHeader : headers) {
            HttpRequest.Header header = (HttpRequest.Header) aHeader;
            if (!header.isValid()) {
                continue;
            }
            if (l.h3.b0.I1(HEADER_CONTENT_TYPE, header.getName(), true)) {
                contentType = header.getValue();
            }
            String name = header.getName();
            String value = header.getValue();
            reqBuilder.addHeader(name, value);
        }

        o.x mediaType = contentType != null ? o.x.i.c(contentType) : null;
        // Falls back to JSON_MEDIA_TYPE when no Content-Type header supplied a media type.
        if (mediaType == null) {
            mediaType = o.x.i.c(JSON_MEDIA_TYPE);
        }
        e0 requestBody = e0.a_4.b(body, mediaType);

        if (l.h3.b0.I1(method, METHOD_POST, true)) {
            reqBuilder.post(requestBody);
        } else if (l.h3.b0.I1(method, METHOD_PATCH, true)) {
            reqBuilder.patch(requestBody);
        } else {
            reqBuilder.get();
        }

        boolean isEmpty = cookie == null || cookie.length() == 0;
        // Added after the request's own headers, and only when non-empty. This means a change call
        // after an add with no cookies carries no Cookie header.
        if (!isEmpty) {//append cookie to request header
            reqBuilder.addHeader(HEADER_COOKIE, cookie);
        }
        return !(reqBuilder instanceof d0.a) ? reqBuilder.build() : OkHttp3Instrumentation.build(reqBuilder);
    }

    /**
     * Returns null on any failure, logged rather than thrown. Callers must treat null as a network
     * error.
     */
    private f0 executeRequest(HttpRequest request, String cookie) {
        f0 response = null;
        try {
            final d0 httpRequest = buildRequest(request, cookie);
            if (httpRequest == null) {
                throw new IllegalArgumentException("create request fail: " + request);
            }

            final o.b0 client = getClient();
            response = FirebasePerfOkHttpClient.execute(!(client instanceof o.b0) ? client.b(httpRequest)
                    : OkHttp3Instrumentation.newCall(client, httpRequest));
        } catch (Throwable e) {
            ALog.error("getResponse fail: " + e.getMessage());
        }
        return response;
    }

    private String extractCookies(f0 response) {
        //something like: cookie1=xxx;Path=/;Domain=.xxx.com;, cookie2=yyy...
        List<String> setCookies = response.P("set-cookie");
        // No cookies gives "", which buildRequest then leaves out.
        if (setCookies.isEmpty()) {
            return "";
        }
        return l.o2.f0.X2(setCookies, "; ", null, ";", 0, null, null, 58, null);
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
    @y0
    public int applyRedirects(@d_2 String storeId,
                              @d_2 List<? extends HttpRequest> redirectList,
                              @d_2 String parserRule) throws IllegalArgumentException, IOException {
        // Exactly two requests are required: add first, then change.
        if (redirectList.size() != 2) {
            throw new IllegalArgumentException("redirect fail: redirects size != 2");
        }
        if (parserRule.length() == 0) {
            throw new IllegalArgumentException("parserRule must not be empty");
        }
        //add to cart
        final f0 addResponse = executeRequest(redirectList.get(0), null);
        if (addResponse == null) {
            throw new IOException("add.js error");
        }
        if (!addResponse.V()) {
            // A code of 404 or 422 returns 0 instead of throwing. Every other failed response is
            // logged to analytics and raised as IOException.
            if (addResponse.D() == 404 || addResponse.D() == 422) {
                return 0;
            }
            AnalyticsEvents.logShopifyRateLimited(storeId, addResponse.D(), addResponse.W(),
                    addResponse.g0().q().toString());
            throw new IOException("add.js error");
        }
        //change qty
        final String cookies = extractCookies(addResponse);
        final f0 changeResponse = executeRequest(redirectList.get(1), cookies);
        if (changeResponse == null) {
            throw new IOException("change.js error");
        }
        if (!changeResponse.V()) {
            if (changeResponse.D() == 404 || changeResponse.D() == 422) {
                return 0;
            }
            AnalyticsEvents.logShopifyRateLimited(storeId, changeResponse.D(), changeResponse.W(),
                    changeResponse.g0().q().toString());
            throw new IOException("change.js error");
        }
        String respJson = "";
        final g0 body = changeResponse.s();
        if (body != null) {
            String json = body.string();
            if (json != null) {
                respJson = json;
            }
        }
        // An empty body is an error here. It is not parsed to the default 0.
        if (respJson.length() == 0) {
            throw new IOException("change.js json is empty");
        }
        //parse result，min 0
        int get_qty = JsonPathParser.INSTANCE.parseInt(respJson, parserRule, 0);
        get_qty = Math.max(get_qty, 0);
        return get_qty;
    }

    private o.b0 getClient() {
        return (o.b0) client.getValue();
    }


}
