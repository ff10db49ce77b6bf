/*
 * Stand-in for Firebase Dynamic Links (not served; the link-shortening service is outside and not
 * rebuilt). createDynamicLink builds the long link locally.
 */
package com.google.firebase.dynamiclinks;

public final class FirebaseDynamicLinks {
  private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

  private FirebaseDynamicLinks() {
  }

  public static FirebaseDynamicLinks getInstance() {
    return INSTANCE;
  }

  public DynamicLink.Builder createDynamicLink() {
    return new DynamicLink.Builder();
  }
}
