/*
 * Opens a social platform from an activity. It uses a VIEW intent aimed at the platform's own app
 * when that app is installed and enabled, and otherwise falls back to a plain VIEW intent for the
 * web URL. The application object captured at class load is used only for the package lookup.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.base.BaseApplication;
import app.log.ALog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlatformShare {
   /**
    * Both fields are set in the static block. appContext is taken from
    * BaseApplication.getInstance() when the class loads, so the application must exist by then.
    */
   public static final PlatformShare INSTANCE;
   public static final BaseApplication appContext;

   private final boolean isPackageEnabled(String packageName) {
      try {
         Application context = appContext;
         // A package that is not installed throws NameNotFoundException, which is caught and gives
         // false. A package that is installed but disabled gives false through the enabled flag.
         return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
      } catch (Exception e) {
         ALog.debug(e);
         return false;
      }
   }

   // opens the app url in the platform's app when it is installed and enabled, else the web url
   public final void openPlatform(@NotNull Activity activity, @NotNull SocialPlatform platform, @Nullable String appUrl, @Nullable String webUrl) {
      boolean appUrlEmpty = appUrl == null || appUrl.length() == 0;
      // Both URLs must be non-empty, even if only one of them will be used. Otherwise nothing
      // happens.
      if (!appUrlEmpty) {
         boolean webUrlEmpty = webUrl == null || webUrl.length() == 0;
         if (!webUrlEmpty) {
            Intent intent;
            if (this.isPackageEnabled(platform.getPackageName())) {
               intent = new Intent("android.intent.action.VIEW", Uri.parse(appUrl));
               // setPackage restricts the intent to the platform's app, so the app URL is not
               // offered to other handlers.
               intent.setPackage(platform.getPackageName());
            } else {
               intent = new Intent("android.intent.action.VIEW", Uri.parse(webUrl));
            }

            try {
               // startActivity throws ActivityNotFoundException when nothing can handle the
               // intent. The error is only logged, and the user sees nothing.
               activity.startActivity(intent);
            } catch (Exception e) {
               ALog.fatal(e);
            }

         }
      }
   }

   static {
      INSTANCE = new PlatformShare();
      appContext = BaseApplication.getInstance();
   }
}
