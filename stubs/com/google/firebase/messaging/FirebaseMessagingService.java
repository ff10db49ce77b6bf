/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served; FCM is an outside
 * push service that is not rebuilt). Nothing delivers to it on its own: a message or a new token
 * arrives only when a test or the start calls onMessageReceived / onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

  public void onMessageReceived(RemoteMessage remoteMessage) {
  }

  public void onNewToken(String token) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
