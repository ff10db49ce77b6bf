/*
 * Stand-in for Firebase Analytics' FirebaseAnalytics (not served; an outside analytics service
 * that is not rebuilt). logEvent sends nothing anywhere; it writes the event to logcat only.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
  private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

  private FirebaseAnalytics() {
  }

  public static FirebaseAnalytics getInstance(Context context) {
    return INSTANCE;
  }

  public void logEvent(String name, Bundle params) {
    Log.d("FirebaseAnalytics", name + " " + params);
  }
}
