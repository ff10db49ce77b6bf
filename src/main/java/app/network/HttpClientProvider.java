/*
 * Zero-argument factory, given to lazy() by HttpHelper, that builds the shared OkHttp client:
 * redirects are not followed, read and connect timeouts are 30 seconds each, a Chuck interceptor
 * records traffic, and cookies go through HttpHelper's lazily created in-memory store.
 */
package app.network;

import app.base.BaseApplication;

import com.readystatesoftware.chuck.ChuckInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

final class HttpClientProvider extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {

  static final HttpClientProvider INSTANCE = new HttpClientProvider();

  HttpClientProvider() {
    super(0);
  }

  @NotNull
  @Override
  public OkHttpClient invoke() {
    return new OkHttpClient.Builder()
            .followRedirects(false)
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .connectTimeout(30000, TimeUnit.MILLISECONDS)
            .addInterceptor(new ChuckInterceptor(BaseApplication.getInstance()))
            .cookieJar(HttpHelper.cookieStoreOf(HttpHelper.INSTANCE))
            .build();
  }

}
