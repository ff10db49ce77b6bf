/*
 * Turns app-level HttpRequest objects into OkHttp requests and runs them synchronously on one
 * lazily built client that keeps cookies in memory per host. execute returns null when the request
 * can't be built or the call throws, and executeForBody reads that response's text, falling back
 * to an empty string. The client and the cookie store come from lazy() with the two provider
 * singletons, and clearCookies empties the same store the client uses as its cookie jar.
 */
package app.network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api.cart.model.HttpRequest;
import app.log.ALog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Instrumented
public final class HttpHelper {

  public static final String POST_METHOD = "POST";
  public static final String PATCH_METHOD = "PATCH";
  public static final String CONTENT_TYPE_HEADER = "Content-Type";
  public static final String JSON_MEDIA_TYPE = "application/json; charset=utf-8";

  public static final HttpHelper INSTANCE = new HttpHelper();

  /**
   * Kotlin's default lazy() is synchronized, so concurrent first callers still get a single store
   * and a single client.
   */
  public static final Lazy cookieStoreLazy = LazyKt.lazy(CookieStoreProvider.INSTANCE);
  public static final Lazy clientLazy = LazyKt.lazy(HttpClientProvider.INSTANCE);

  public static CookieStore cookieStoreOf(HttpHelper helper) {
    return helper.getCookieStore();
  }

  @JvmStatic
  @Nullable
  public static Request buildRequest(@Nullable HttpRequest request) {
    String url;
    // Each missing part becomes an empty value instead of failing; for a null request all four do,
    // and the length check below then returns null.
    if (request == null || (url = request.getUrl()) == null) {
      url = "";
    }
    String method;
    if (request == null || (method = request.getMethod()) == null) {
      method = "";
    }
    Iterable<HttpRequest.Header> headers;
    if (request == null || (headers = request.getHeaders()) == null) {
      headers = CollectionsKt.emptyList();
    }
    String body;
    if (request == null || (body = request.getBody()) == null) {
      body = "";
    }

    // Both URL and method must be non-empty; otherwise no request is built and null is returned.
    if ((url.length() > 0) && (method.length() > 0)) {
      Request.Builder builder = new Request.Builder().url(url);

      String contentType = null;
      for (HttpRequest.Header header : headers) {
        // Invalid headers are left out entirely, so they neither set the body type nor reach the
        // request.
        if (!header.isValid()) {
          continue;
        }

        // Header names compare ignoring case; when several valid Content-Type headers appear, the
        // last one wins.
        if (StringsKt.equals(CONTENT_TYPE_HEADER, header.getName(), true)) {
          contentType = header.getValue();
        }

        builder.addHeader(header.getName(), header.getValue());
      }

      // A missing or unparsable Content-Type falls back to JSON in UTF-8; for example "text/plain"
      // is used as given, while "not a type" parses to null and becomes application/json.
      MediaType mediaType = contentType == null ? null : MediaType.Companion.parse(contentType);
      if (mediaType == null) {
        mediaType = MediaType.Companion.parse(JSON_MEDIA_TYPE);
      }

      // Methods compare ignoring case. POST and PATCH attach the body only when it is non-empty,
      // so an empty body leaves the builder at its default GET; any other method name is sent as
      // GET.
      if (StringsKt.equals(method, POST_METHOD, true)) {
        if (body.length() > 0) {
          builder.post(RequestBody.Companion.create(body, mediaType));
        }
      }
      else if (StringsKt.equals(method, PATCH_METHOD, true)) {
        if (body.length() > 0) {
          builder.patch(RequestBody.Companion.create(body, mediaType));
        }
      }
      else {
        builder.get();
      }

      return builder instanceof Request.Builder ? OkHttp3Instrumentation.build((Request.Builder)builder)
              : builder.build();
    }

    return null;
  }

  @JvmStatic
  public static void clearCookies() {
    INSTANCE.getCookieStore().clear();
  }

  @JvmStatic
  @NotNull
  public static String executeForBody(@Nullable HttpRequest request) {
    String body = "";

    // execute already logs and swallows call failures, so here only reading the body can throw.
    Response response = execute(request);
    try {
      if (response != null) {
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
          // string() reads the whole body into memory and closes it; a read failure is logged and
          // the empty default is returned.
          String text = responseBody.string();
          if (text != null) {
            body = text;
          }
        }
      }
    }
    catch (Throwable error) {
      ALog.fatal(error);
    }

    return body == null ? "" : body;
  }

  @JvmStatic
  @Nullable
  public static Response execute(@Nullable HttpRequest request) {
    Response response = null;

    Request httpRequest = buildRequest(request);
    if (httpRequest != null) {
      try {
        OkHttpClient client = INSTANCE.getClient();
        Call call = client instanceof OkHttpClient ? OkHttp3Instrumentation.newCall((OkHttpClient)client, httpRequest)
                : client.newCall(httpRequest);
        // Runs the call synchronously on the calling thread through the performance-monitoring
        // wrapper; any exception is logged and null is returned.
        response = FirebasePerfOkHttpClient.execute(call);
      }
      catch (Throwable error) {
        ALog.fatal(error);
      }
    }

    return response;
  }

  private CookieStore getCookieStore() {
    return (CookieStore)cookieStoreLazy.getValue();
  }

  private OkHttpClient getClient() {
    return (OkHttpClient)clientLazy.getValue();
  }

  public static final class CookieStore implements CookieJar {

    /**
     * Outer keys are host names and inner keys cookie names; both maps keep insertion order, and
     * the methods below synchronize on the store.
     */
    public final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();

    public synchronized void clear() {
      cookies.clear();
    }

    @Override
    public synchronized void saveFromResponse(@NotNull HttpUrl url, @NotNull List<Cookie> cookies) {
      Map<String, Map<String, Cookie>> cookieMap = this.cookies;
      // Cookies are grouped by url.host(). Within a group, a cookie with the same s() value replaces
      // the earlier one and keeps its insertion position.
      String key = url.host();
      Map<String, Cookie> domainCookies = cookieMap.get(key);
      if (domainCookies == null) {
        domainCookies = new LinkedHashMap<>();
        cookieMap.put(key, domainCookies);
      }
      // A cookie stays until clear() or until a later one with the same name replaces it.
      for (Cookie cookie : cookies) {
        domainCookies.put(cookie.name(), cookie);
      }
    }

    @Override
    @NotNull
    public synchronized List<Cookie> loadForRequest(@NotNull HttpUrl url) {
      // A fresh list each call, so callers can change it without touching the store. It is empty
      // when nothing is stored for url.host().
      List<Cookie> nonNullCookies = new ArrayList<>();

      // Lookup is by exact host, so cookies saved for one host are not sent to another host or a
      // subdomain.
      Map<String, Cookie> cookies = this.cookies.get(url.host());
      if (cookies != null) {
        Collection<Cookie> cookieList = cookies.values();
        if (cookieList != null) {
          nonNullCookies.addAll(cookieList);
        }
      }

      return nonNullCookies;
    }

  }

}
