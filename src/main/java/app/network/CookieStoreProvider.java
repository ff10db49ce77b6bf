/*
 * Zero-argument factory that returns a new empty cookie store on each invoke; HttpHelper passes
 * INSTANCE to lazy() so one store is built on first use.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class CookieStoreProvider extends Lambda<HttpHelper.CookieStore> implements Function0<HttpHelper.CookieStore> {

  static final CookieStoreProvider INSTANCE = new CookieStoreProvider();

  CookieStoreProvider() {
    super(0);
  }

  @Override
  @NotNull
  public HttpHelper.CookieStore invoke() {
    return new HttpHelper.CookieStore();
  }
}
