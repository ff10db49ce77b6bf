/*
 * Stand-in for Firebase's FirebaseApp (not served; Firebase is an outside service that is not
 * rebuilt): initializeApp keeps the default app with its options, and getInstance returns it.
 */
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
  private static FirebaseApp defaultApp;
  private final FirebaseOptions options;

  private FirebaseApp(FirebaseOptions options) {
    this.options = options;
  }

  public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
    defaultApp = new FirebaseApp(options);
    return defaultApp;
  }

  public static synchronized FirebaseApp getInstance() {
    if (defaultApp == null) {
      throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
    }
    return defaultApp;
  }

  public FirebaseOptions getOptions() {
    return options;
  }
}
