package app.network;

import app.base.BaseApplication;

import f.m.a.c_2;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for clientLazy.
 */
final class HttpClientProvider extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {

  static final HttpClientProvider INSTANCE = new HttpClientProvider();

  HttpClientProvider() {
    super(0);
  }

  @NotNull
  @Override
  public OkHttpClient invoke() {
    // Both durations are 30000 ms, i.e. 30 s. Building the client also forces creation of the
    // shared cookie store.
    return new OkHttpClient.Builder()
            .t(false)
            .j0(30000, TimeUnit.MILLISECONDS)
            .k(30000, TimeUnit.MILLISECONDS)
            .c(new c_2(BaseApplication.getInstance()))
            .cookieJar(HttpHelper.cookieStoreOf(HttpHelper.INSTANCE))
            .build();
  }

}
