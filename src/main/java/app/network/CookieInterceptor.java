/*
 * Passes every request on unchanged and returns the response as received, while copying that
 * response's Set-Cookie headers into app storage. When at least one header is present, the
 * non-empty values are joined once per use and written to the helper created in the constructor
 * and to the bag model under the current store id. The helper is exposed through getCookieManager,
 * so other code reads the same token this interceptor writes.
 */
package app.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import app.bag.cookie.ShopCookieHelper;
import app.bag.model.BagModel2;
import app.image.util.CollectionUtils;
import app.log.ALog;
import app.store.model.StoreManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Intercept sending and storage cookie
 */
@Instrumented
public class CookieInterceptor implements Interceptor {

  public String cookieHeader;
  // 添加自己的cookies
  public static final String SET_COOKIE_HEADER = "Set-Cookie";
  public final ShopCookieHelper cookieManager;

  public CookieInterceptor(String cookie) {
    this.cookieHeader = cookie;
    cookieManager = ShopCookieHelper.create();
  }

  @NonNull
  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    Request request = chain.request();

    // The call proceeds first, because the cookies to save come from the response headers.
    Response response = chain.proceed(request);

    // 拿到所有cookies
    List<String> cookieList = response.headers(SET_COOKIE_HEADER);
    // Empty values are dropped and the rest are joined with "; ". For example, ["a=1", "",
    // "b=2"] becomes "a=1; b=2". The same string is given to the token and the store-scoped save.
    if (!CollectionUtils.isCollectionEmpty(cookieList)) {
      cookieManager.setToken(joinCookies(cookieList));

      BagModel2.getInstance().saveCookie(StoreManager.getInstance().getCurrentStoreId(), joinCookies(cookieList));
    }

    String token = cookieManager.getToken();
    if (!TextUtils.isEmpty(token)) {
      // the rebuilt request carrying the token is not used
      Request.Builder builder = request.newBuilder().addHeader(SET_COOKIE_HEADER, token);
      if (builder instanceof Request.Builder) {
        OkHttp3Instrumentation.build((Request.Builder)builder);
      }
      else {
        builder.build();
      }
    }

    return response;
  }

  @NonNull
  private String joinCookies(@NonNull List<String> cookieList) {
    // Empty entries are skipped before the separator check, so no leading or doubled separator
    // appears.
    StringBuffer cookieBuffer = new StringBuffer();
    for (String cookie : cookieList) {
      if (TextUtils.isEmpty(cookie)) {
        continue;
      }
      if (cookieBuffer.length() > 0) {
        cookieBuffer.append("; ");
      }
      cookieBuffer.append(cookie);
    }

    // Only the joined length is logged, not the cookie text.
    ALog.debug(ALog.createParam("shopify cookieStr", String.valueOf(cookieBuffer.length())));
    return cookieBuffer.toString();
  }
  public ShopCookieHelper getCookieManager() {
    return cookieManager;
  }
}
