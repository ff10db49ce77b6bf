/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not served; an outside push service
 * that is not rebuilt). Topic subscriptions are kept in this process only and succeed at once;
 * getSubscribedTopics shows a test what the push service would hold.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
  private final Set<String> topics = ConcurrentHashMap.newKeySet();

  private FirebaseMessaging() {
  }

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  public Task<Void> subscribeToTopic(String topic) {
    topics.add(topic);
    return Tasks.forResult(null);
  }

  public Set<String> getSubscribedTopics() {
    return Collections.unmodifiableSet(topics);
  }

  public Task<Void> unsubscribeFromTopic(String topic) {
    topics.remove(topic);
    return Tasks.forResult(null);
  }
}
