/*
 * Stand-in for Firebase's FirebaseOptions (not served): the project settings that the app builds
 * from its string resources, kept as given.
 */
package com.google.firebase;

public final class FirebaseOptions {
  private final String applicationId;
  /**
   * Of the seven values, only the application ID and project ID can be read back in this stub;
   * Firebase's class also has getters for the other five.
   */
  private final String apiKey;
  private final String databaseUrl;
  private final String gaTrackingId;
  private final String gcmSenderId;
  private final String storageBucket;
  private final String projectId;

  private FirebaseOptions(Builder builder) {
    applicationId = builder.applicationId;
    apiKey = builder.apiKey;
    databaseUrl = builder.databaseUrl;
    gaTrackingId = builder.gaTrackingId;
    gcmSenderId = builder.gcmSenderId;
    storageBucket = builder.storageBucket;
    projectId = builder.projectId;
  }

  public String getApplicationId() {
    return applicationId;
  }

  public String getProjectId() {
    return projectId;
  }

  public static final class Builder {
    private String applicationId;
    private String apiKey;
    private String databaseUrl;
    private String gaTrackingId;
    private String gcmSenderId;
    private String storageBucket;
    private String projectId;

    public Builder setApplicationId(String applicationId) {
      this.applicationId = applicationId;
      return this;
    }

    public Builder setApiKey(String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    public Builder setDatabaseUrl(String databaseUrl) {
      this.databaseUrl = databaseUrl;
      return this;
    }

    public Builder setGaTrackingId(String gaTrackingId) {
      this.gaTrackingId = gaTrackingId;
      return this;
    }

    public Builder setGcmSenderId(String gcmSenderId) {
      this.gcmSenderId = gcmSenderId;
      return this;
    }

    public Builder setStorageBucket(String storageBucket) {
      this.storageBucket = storageBucket;
      return this;
    }

    public Builder setProjectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public FirebaseOptions build() {
      return new FirebaseOptions(this);
    }
  }
}
