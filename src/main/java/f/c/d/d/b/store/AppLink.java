/*
 * Read-only holder for one linked app entry: a name, an icon, an Android scheme URL and a web URL,
 * each mapped from the JSON key in its SerializedName and each possibly null. It defines no equals
 * or hashCode, so two instances compare by identity only.
 */
package f.c.d.d.b.store;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class AppLink {
   @SerializedName("name")
   @Nullable
   public final String name;
   @SerializedName("icon")
   @Nullable
   public final String icon;
   @SerializedName("android_scheme_url")
   @Nullable
   public final String androidSchemeUrl;
   @SerializedName("web_url")
   @Nullable
   public final String webUrl;

   public AppLink(@Nullable String name, @Nullable String icon, @Nullable String androidSchemeUrl, @Nullable String webUrl) {
      this.name = name;
      this.icon = icon;
      this.androidSchemeUrl = androidSchemeUrl;
      this.webUrl = webUrl;
   }

   @Nullable
   public final String getAndroidSchemeUrl() {
      return this.androidSchemeUrl;
   }

   @Nullable
   public final String getIcon() {
      return this.icon;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   @Nullable
   public final String getWebUrl() {
      return this.webUrl;
   }
}
