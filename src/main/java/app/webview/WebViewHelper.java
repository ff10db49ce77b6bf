/*
 * Static helpers for the app's WebViews: configuring settings and the user agent, tearing a view
 * down, routing non-http links to other apps, and storing cookies per host. extractHost feeds
 * setCookies, and configureSettings calls appendUserAgent only when isWeb is true.
 */
package app.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import app.base.BaseApplication;
import app.image.util.LocaleUtils;

import app.common.util.device.DeviceInfo;

public class WebViewHelper {

  public static void clearWebView(@NonNull WebView webView) {
    // Loads an empty page and drops history first, then removes the view from its parent, because
    // destroy expects a WebView already out of the view hierarchy.
    webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
    webView.clearHistory();
    ViewParent parent = webView.getParent();
    if (parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeView(webView);
    }
    webView.destroy();
  }

  public static String extractHost(String url) {
    url = url.replace("http://", "");
    url = url.replace("https://", "");
    if (url.contains("/")) {
      url = url.substring(0, url.indexOf('/'));
    }
    return url;
  }

  /**
   * Returns false for http and https URLs so the caller loads them itself; any other scheme, such
   * as tel:, goes to an ACTION_VIEW intent and the activity finishes. If starting it throws, the
   * exception is swallowed, the activity stays open and true is still returned.
   */
  public static boolean openExternalLink(@NonNull Activity activity, @NonNull String url) {
    try {
      if (url.startsWith("http://") || url.startsWith("https://")) {
        return false;
      }
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      activity.startActivity(intent);
      activity.finish();
    } catch (Exception e) {
      // do nothing
    }
    return true;
  }

  public static void setCookies(String url, String cookies) {
    if(TextUtils.isEmpty(cookies)) return;
    // Each non-empty piece is set separately on the URL's host, so a=1;b=2 gives two cookies; a
    // space after a semicolon stays in the cookie text.
    String[] cookiesList = cookies.split(";");
    for (String cookie : cookiesList) {
      if (!TextUtils.isEmpty(cookie)) {
        CookieManager.getInstance().setCookie(extractHost(url), cookie);
      }
    }
  }

  @SuppressLint("SetJavaScriptEnabled") public static void enableJavaScript(
      @NonNull WebView webView) {
    // Same settings as the web screens, but isWeb is false, so the user agent is left untouched.
    configureSettings(webView, false);
  }

  @SuppressLint("SetJavaScriptEnabled") public static void configureSettings(
      @NonNull WebView webView, boolean isWeb) {
    WebSettings webSettings = webView.getSettings();
    webSettings.setSupportZoom(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setDefaultTextEncodingName("utf-8");
    webSettings.setLoadsImagesAutomatically(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    // Only web screens replace the default user agent with a fixed desktop-browser string and then
    // append app details to it.
    if (isWeb) {
      webSettings.setUserAgentString(
          "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.13; rv:61.0) Gecko/20100101 Firefox/61.0;");
      appendUserAgent(webSettings);
    }
    webSettings.setDomStorageEnabled(true);
    webSettings.setDatabaseEnabled(true);
    webSettings.setAppCacheEnabled(true);
    // The app cache goes under the application's cache directory.
    String appCacheDir = BaseApplication.getInstance().getCacheDir().getAbsolutePath();
    webSettings.setAppCachePath(appCacheDir);
    webSettings.setAllowFileAccess(true);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSettings.setSupportMultipleWindows(false);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
  }

  /**
   * The new agent is the current one, a tab, then appName/versionName, android plus the OS version
   * in parentheses, and a final /lang: segment with the locale tag.
   */
  public static void appendUserAgent(WebSettings webSettings) {
    String useragent = webSettings.getUserAgentString();
    webSettings.setUserAgentString(
        new StringBuilder().append(useragent).append("\t").append(DeviceInfo.getAppName()).append("/")
            .append(DeviceInfo.getVersionName()).append("(").append("android").append(DeviceInfo.getOsVersion()).append(")").append("/")
            .append("lang:").append(LocaleUtils.getLocaleTag()).toString());
  }
}
