/*
 * Stand-in for Firebase Instance ID's InstanceIdResult (not served): the push token that
 * FirebaseInstanceId hands back.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
  String getToken();
}
