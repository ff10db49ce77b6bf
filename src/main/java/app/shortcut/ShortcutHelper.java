/*
 * Asks the launcher to pin a home-screen shortcut that reopens the app's splash screen for one
 * store. The single static method first fills in defaults for type and platform. It returns early
 * when any store field is still empty. Otherwise it builds a launch intent carrying the store
 * fields as extras and passes a shortcut built from that intent to ShortcutManagerCompat.
 */
package app.shortcut;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.branebex.shopping.R;
import com.branebex.shopping.views.splash.SplashActivity;

import app.base.BaseApplication;
import app.devconfig.DebugConfig;
import app.image.util.NullSafe;
import app.log.ALog;

public class ShortcutHelper {

    public static void createShortcut(String storeId, String storeName,
                                      String storeUrl, String storeType,
                                      String storePlatform, Bitmap icon) {
        // An empty or null type or platform falls back to a fixed default, so only the id, name
        // and url can make the check below return early.
        if (TextUtils.isEmpty(storeType)) {
            storeType = "authorized";
        }
        if (TextUtils.isEmpty(storePlatform)) {
            storePlatform = "shopify";
        }

        if (!NullSafe.allNotEmpty(storeId, storeName, storeUrl, storeType, storePlatform)) {
            return;
        }

        try {
            BaseApplication app = BaseApplication.getInstance();
            // On launchers that cannot pin shortcuts, nothing happens and no error is reported.
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(app)) {
                Intent shortcutInfoIntent = new Intent(app, SplashActivity.class);
                shortcutInfoIntent.setAction(Intent.ACTION_VIEW);
                shortcutInfoIntent.putExtra("store_id", storeId);
                shortcutInfoIntent.putExtra("store_name", storeName);
                shortcutInfoIntent.putExtra("store_url", storeUrl);
                shortcutInfoIntent.putExtra("store_type", storeType);
                shortcutInfoIntent.putExtra("store_platform", storePlatform);
                // Clearing the task makes the shortcut start the splash screen fresh rather than
                // on top of an existing back stack.
                shortcutInfoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                IconCompat iconCompat;
                if (icon != null) {
                    iconCompat = IconCompat.createWithBitmap(icon);
                } else {
                    iconCompat = IconCompat.createWithResource(app, R.mipmap.icon_launcher);
                }
                // The store id doubles as the shortcut id, so requests for the same store share
                // one id.
                ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(app, storeId)
                        .setIcon(iconCompat)
                        .setShortLabel(storeName)
                        .setIntent(shortcutInfoIntent)
                        .build();

                ShortcutManagerCompat.requestPinShortcut(app, shortcutInfo, null);
            }
        } catch (Throwable throwable) {
            // Any failure is logged and swallowed, except that it is rethrown when DebugConfig is
            // enabled.
            ALog.error("ShortcutHelper createShortCut fail", throwable);
            if (DebugConfig.isEnabled()) {
                throw throwable;
            }
        }
    }

}
