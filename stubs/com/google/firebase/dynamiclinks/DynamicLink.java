/*
 * Stand-in for Firebase Dynamic Links' DynamicLink builders (not served). With no shortening
 * server, buildShortDynamicLink answers the long link: the domain prefix with the link and the
 * Android, iOS and navigation parameters as query parameters.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

  public static final class Builder {
    private final Uri.Builder uri = new Uri.Builder();
    private Uri link;
    private String domainUriPrefix;

    public Builder setLink(Uri link) {
      this.link = link;
      return this;
    }

    public Builder setDomainUriPrefix(String domainUriPrefix) {
      this.domainUriPrefix = domainUriPrefix;
      return this;
    }

    /**
     * Each call appends its parameters again, so a second call leaves both sets in the query.
     * Firebase's builder replaces the earlier values instead.
     */
    public Builder setAndroidParameters(AndroidParameters parameters) {
      uri.appendQueryParameter("apn", parameters.packageName);
      uri.appendQueryParameter("amv", String.valueOf(parameters.minimumVersion));
      return this;
    }

    public Builder setIosParameters(IosParameters parameters) {
      uri.appendQueryParameter("ibi", parameters.bundleId);
      uri.appendQueryParameter("isi", parameters.appStoreId);
      uri.appendQueryParameter("imv", parameters.minimumVersion);
      return this;
    }

    public Builder setNavigationInfoParameters(NavigationInfoParameters parameters) {
      uri.appendQueryParameter("efr", parameters.forcedRedirectEnabled ? "1" : "0");
      return this;
    }

    public Task<ShortDynamicLink> buildShortDynamicLink() {
      if (link == null || domainUriPrefix == null) {
        return Tasks.forException(new IllegalArgumentException("link and domain prefix are required"));
      }
      String query = uri.build().getEncodedQuery();
      Uri longLink = Uri.parse(domainUriPrefix + "/?link=" + Uri.encode(link.toString())
          + (query == null ? "" : "&" + query));
      // The task is already complete when it is returned; Firebase's task completes only after a
      // network call answers.
      return Tasks.forResult(() -> longLink);
    }
  }

  public static final class AndroidParameters {
    final String packageName;
    final int minimumVersion;

    AndroidParameters(String packageName, int minimumVersion) {
      this.packageName = packageName;
      this.minimumVersion = minimumVersion;
    }

    public static final class Builder {
      private final String packageName;
      private int minimumVersion;

      /**
       * Firebase also has a no-argument constructor that takes the app's own package name; only
       * this one exists in the stub.
       */
      public Builder(String packageName) {
        this.packageName = packageName;
      }

      public Builder setMinimumVersion(int minimumVersion) {
        this.minimumVersion = minimumVersion;
        return this;
      }

      public AndroidParameters build() {
        return new AndroidParameters(packageName, minimumVersion);
      }
    }
  }

  public static final class IosParameters {
    final String bundleId;
    final String appStoreId;
    final String minimumVersion;

    IosParameters(String bundleId, String appStoreId, String minimumVersion) {
      this.bundleId = bundleId;
      this.appStoreId = appStoreId;
      this.minimumVersion = minimumVersion;
    }

    public static final class Builder {
      private final String bundleId;
      private String appStoreId;
      private String minimumVersion;

      public Builder(String bundleId) {
        this.bundleId = bundleId;
      }

      public Builder setAppStoreId(String appStoreId) {
        this.appStoreId = appStoreId;
        return this;
      }

      public Builder setMinimumVersion(String minimumVersion) {
        this.minimumVersion = minimumVersion;
        return this;
      }

      public IosParameters build() {
        return new IosParameters(bundleId, appStoreId, minimumVersion);
      }
    }
  }

  public static final class NavigationInfoParameters {
    final boolean forcedRedirectEnabled;

    NavigationInfoParameters(boolean forcedRedirectEnabled) {
      this.forcedRedirectEnabled = forcedRedirectEnabled;
    }

    public static final class Builder {
      private boolean forcedRedirectEnabled;

      public Builder setForcedRedirectEnabled(boolean forcedRedirectEnabled) {
        this.forcedRedirectEnabled = forcedRedirectEnabled;
        return this;
      }

      public NavigationInfoParameters build() {
        return new NavigationInfoParameters(forcedRedirectEnabled);
      }
    }
  }
}
