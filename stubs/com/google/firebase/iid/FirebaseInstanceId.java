/*
 * Stand-in for Firebase Instance ID (not served; Firebase Cloud Messaging is an outside push
 * service that is not rebuilt). getInstanceId answers at once with a token made once per process
 * from a random UUID; no push server knows it.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
  private final String token = UUID.randomUUID().toString();

  private FirebaseInstanceId() {
  }

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public Task<InstanceIdResult> getInstanceId() {
    return Tasks.forResult(() -> token);
  }
}
