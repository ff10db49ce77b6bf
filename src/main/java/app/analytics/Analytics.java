/*
 * Sends named events, optionally with string parameters, to Firebase Analytics using the
 * BaseApplication instance. logEvent sends an empty Bundle, and logEventWithParam wraps its single
 * pair in a map and delegates to logEventWithParams, which copies the entries into a Bundle. A
 * call with an empty event name returns without logging.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计，上报logEvents
 */
@SuppressLint("MissingPermission")
public class Analytics {
  public static Analytics getInstance() {
    return Analytics.SingletonHolder.getInstance();
  }

  /**
   * 提交一个事件，不带参数
   *
   * @param eventName 事件名
   */
  public void logEvent(@Nullable final String eventName) {
    // TextUtils.isEmpty is true for both null and zero-length names, so both are skipped without
    // logging.
    if (TextUtils.isEmpty(eventName)) {
      return;
    }

    Bundle bundle = new Bundle();

    FirebaseAnalytics.getInstance(BaseApplication.getInstance()).logEvent(eventName, bundle);
  }

  /**
   * 提交一个事件，带一个参数
   *
   * @param eventName   事件名
   * @param paramName   参数名
   * @param paramValue 参数值
   */
  public void logEventWithParam(@Nullable final String eventName, @Nullable final String paramName, @Nullable final String paramValue) {
    // An empty paramName drops the whole event rather than sending it without parameters, while a
    // null paramValue is still passed on.
    if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(paramName)) {
      final Map<String, String> params = new HashMap<>(2);

      params.put(paramName, paramValue);

      logEventWithParams(eventName, params);
    }
  }

  /**
   * 提交一个事件，带多个参数
   *
   * @param eventName 事件名
   * @param params    参数列表
   */
  public void logEventWithParams(@Nullable final String eventName, @Nullable final Map<String, String> params) {
    if (TextUtils.isEmpty(eventName)) {
      return;
    }

    // Unlike logEvent, a null or empty map means nothing is sent at all.
    if (params == null || params.isEmpty()) {
      return;
    }

    Bundle bundle = new Bundle();

    for (Map.Entry<String, String> entry : params.entrySet()) {
      if (entry == null) {
        continue;
      }

      String key = entry.getKey();

      // Null keys are skipped, but null values are stored as they are.
      if (key == null) {
        continue;
      }

      bundle.putString(key, entry.getValue());
    }

    FirebaseAnalytics.getInstance(BaseApplication.getInstance()).logEvent(eventName, bundle);
  }

  private Analytics() {}

  private static final class SingletonHolder {
    /**
     * Created when the holder class initializes, which the JVM does on the first getInstance call.
     */
    private static Analytics instance = new Analytics();

    private static Analytics getInstance() {
      return instance;
    }
  }
}
