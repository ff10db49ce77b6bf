/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (not served). It is read from the bundle a
 * push carries: keys under "gcm.n." make the notification part, "google.priority" and
 * "collapse_key" its metadata, and every other key the data map.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
  public static final int PRIORITY_UNKNOWN = 0;
  public static final int PRIORITY_HIGH = 1;
  public static final int PRIORITY_NORMAL = 2;

  private final Bundle bundle;
  private final Map<String, String> data = new LinkedHashMap<>();

  public RemoteMessage(Bundle bundle) {
    this.bundle = bundle;
    for (String key : bundle.keySet()) {
      // The keys "from" and "message_type" stay in the data map in this stub; Firebase's getData
      // leaves them out, as it does the prefixed keys and collapse_key.
      if (!key.startsWith("gcm.") && !key.startsWith("google.") && !key.equals("collapse_key")) {
        data.put(key, bundle.getString(key));
      }
    }
  }

  public Map<String, String> getData() {
    return Collections.unmodifiableMap(data);
  }

  public Notification getNotification() {
    return bundle.containsKey("gcm.n.title") || bundle.containsKey("gcm.n.body") ? new Notification(bundle) : null;
  }

  public int getPriority() {
    String priority = bundle.getString("google.priority");
    if ("high".equals(priority)) return PRIORITY_HIGH;
    if ("normal".equals(priority)) return PRIORITY_NORMAL;
    return PRIORITY_UNKNOWN;
  }

  public String getCollapseKey() {
    return bundle.getString("collapse_key");
  }

  public static final class Notification {
    private final String title;
    private final String body;
    private final String clickAction;

    Notification(Bundle bundle) {
      title = bundle.getString("gcm.n.title");
      body = bundle.getString("gcm.n.body");
      clickAction = bundle.getString("gcm.n.click_action");
    }

    public String getTitle() {
      return title;
    }

    public String getBody() {
      return body;
    }

    public String getClickAction() {
      return clickAction;
    }
  }
}
