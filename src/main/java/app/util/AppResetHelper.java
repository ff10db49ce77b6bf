package app.util;

import app.analytics.events.AnalyticsEvents;
import app.image.util.ToastUtils;

/**
 * Each method only shows a toast and clears nothing. showServerErrorToast also logs the server-toast
 * analytics event.
 */
public class AppResetHelper {
   public static void showLoadFailToast() {
      ToastUtils.showLoadFailToastDefault();
   }

   public static void showNoNetworkToast() {
      ToastUtils.showNoNetworkToast();
   }

   public static void showServerErrorToast() {
      ToastUtils.showServerErrorToast();
      AnalyticsEvents.logServerToastShow();
   }
}
