/*
 * Stand-in for Firebase Remote Config (not served; an outside config service that is not
 * rebuilt). The values are the in-app defaults: setDefaultsAsync reads the app's defaults XML
 * (<defaultsMap><entry><key/><value/></entry>…) from the running application's resources.
 * fetchAndActivate has no server to ask, so it activates nothing and answers false; a test sets
 * other values through setDefaultsAsync(Map).
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
  private final Map<String, String> values = new ConcurrentHashMap<>();
  private FirebaseRemoteConfigSettings settings;

  public static FirebaseRemoteConfig getInstance() {
    return INSTANCE;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
    return Tasks.forResult(null);
  }

  public Task<Void> setDefaultsAsync(int resourceId) {
    try {
      Context context = (Context) Class.forName("android.app.ActivityThread")
          .getMethod("currentApplication").invoke(null);
      XmlResourceParser parser = context.getResources().getXml(resourceId);
      String tag = null;
      String key = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
          if ("entry".equals(tag)) key = null;
        } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
          key = parser.getText().trim();
        } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
          values.put(key, parser.getText());
        } else if (event == XmlPullParser.END_TAG) {
          if ("value".equals(parser.getName()) && key != null) values.putIfAbsent(key, "");
          tag = null;
        }
      }
      parser.close();
      return Tasks.forResult(null);
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
    for (Map.Entry<String, Object> entry : defaults.entrySet()) {
      values.put(entry.getKey(), String.valueOf(entry.getValue()));
    }
    return Tasks.forResult(null);
  }

  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  public boolean getBoolean(String key) {
    String value = getString(key).trim().toLowerCase();
    return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("y") || value.equals("on");
  }

  public long getLong(String key) {
    try {
      return Long.parseLong(getString(key).trim());
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  public String getString(String key) {
    String value = values.get(key);
    return value == null ? "" : value;
  }
}
