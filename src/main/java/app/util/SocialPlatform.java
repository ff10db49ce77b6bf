/*
 * Lists the supported social platforms, each with the Android package name of its app.
 * PlatformShare uses that package name to check whether the app is usable and to aim its VIEW
 * intent at it.
 */
package app.util;

import org.jetbrains.annotations.NotNull;

public enum SocialPlatform {
   Facebook("com.facebook.katana"),
   Instagram("com.instagram.android"),
   Twitter("com.twitter.android"),
   Snapchat("com.snapchat.android"),
   TikTok("com.zhiliaoapp.musically");

   @NotNull
   public final String packageName;

   private SocialPlatform(String packageName) {
      this.packageName = packageName;
   }

   @NotNull
   public final String getPackageName() {
      return this.packageName;
   }
}
