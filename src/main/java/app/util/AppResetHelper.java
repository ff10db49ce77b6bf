package app.util;

import app.analytics.events.AnalyticsEvents;
import app.image.util.ToastUtils;

/**
 * Each method only shows a toast and clears nothing. resetLocalData also logs the server-toast
 * analytics event.
 */
public class AppResetHelper {
   public static void resetSession() {
      ToastUtils.showLoadFailToastDefault();
   }

   public static void resetCache() {
      ToastUtils.showNoNetworkToast();
   }

   public static void resetLocalData() {
      ToastUtils.showServerErrorToast();
      AnalyticsEvents.logServerToastShow();
   }
}
