/*
 * Stand-in for Firebase Remote Config's settings (not served): only the minimum fetch interval
 * that RemoteConfigManager sets.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
  final long minimumFetchIntervalInSeconds;

  FirebaseRemoteConfigSettings(long minimumFetchIntervalInSeconds) {
    this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
  }

  public static class Builder {
    private long minimumFetchIntervalInSeconds;

    public Builder setMinimumFetchIntervalInSeconds(long seconds) {
      minimumFetchIntervalInSeconds = seconds;
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds);
    }
  }
}
