/*
 * Starts user contact actions from an activity: opening the app's market page, composing an email,
 * and confirming and then dialling a phone number. Every entry point does nothing, or returns
 * null, when the activity is null. Failures become a toast, a confirm dialog or a log entry,
 * depending on the action.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.branebex.shopping.R;

import app.base.BaseActivity;
import app.devconfig.DebugConfig;
import app.image.util.DialogUtils;
import app.image.util.IntentUtils;
import app.image.util.ResourceUtils;
import app.image.util.ToastUtils;
import app.shared.lib.util.AppUtil;
import app.log.ALog;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContactActions {
   /**
    * The single instance. Every method shown is static, so this object carries no state.
    */
   public static final ContactActions INSTANCE = new ContactActions();

   @JvmStatic
   public static final void openGooglePlay(@Nullable final Activity activity) {
      if (activity != null) {
         // openAppInMarket reports false when no market page could be opened. Only in that case is
         // the missing-store toast shown.
         if (!IntentUtils.openAppInMarket(activity)) {
            ToastUtils.showStringRes(R.string.missing_google_play_toast_text);
         }

      }
   }

   @JvmStatic
   public static final void sendEmail(@Nullable Activity activity, @NotNull String email, @NotNull String subject, @NotNull String content) {
      if (activity != null) {
         IntentUtils.sendEmail(activity, email, subject, content);
      }
   }

   /**
    * Bridge that fills in default arguments. Bit 4 replaces subject with "" and bit 8 replaces
    * content with "". Activity and email are always passed through as given, and marker is
    * ignored.
    */
   public static void sendEmail$default(Activity activity, String email, String subject, String content, int defaultMask, Object marker) {
      if ((defaultMask & 4) != 0) {
         subject = "";
      }

      if ((defaultMask & 8) != 0) {
         content = "";
      }

      sendEmail(activity, email, subject, content);
   }

   @JvmStatic
   public static final void sendSupportEmail(@Nullable Activity activity) {
      if (activity != null) {
         // The subject is the feedback text formatted with the app's version name, and the body is
         // empty. If sending fails, only a BaseActivity gets a dialog showing the address. Any
         // other activity gets no feedback.
         if (!IntentUtils.sendEmail(activity, "support+android@shop.example", ResourceUtils.getString(R.string.more_feedback_subject, new Object[]{AppUtil.getVersionName()}), "")) {
            if (activity instanceof BaseActivity) {
               String msg = ResourceUtils.getString(R.string.more_email_exception_text, new Object[]{"support+android@shop.example"});
               ((BaseActivity)activity).showConfirmDialog(null, msg, ResourceUtils.getString(R.string.common_ok_text), null);
            }
         }
      }

   }

   @JvmStatic
   @Nullable
   public static final Dialog showCallDialog(@Nullable final Activity activity, @NotNull final String phoneNumber) {
      Dialog dialog;
      if (activity == null) {
         dialog = null;
      } else {
         // The dial action runs only when the positive button is clicked. The dialog is returned
         // to the caller, or null when the activity is null.
         dialog = DialogUtils.createConfirmDialog(activity, null, ResourceUtils.getString(R.string.more_call_dialog_message, new Object[]{phoneNumber}), ResourceUtils.getString(R.string.more_call_text), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(@Nullable DialogInterface dialogInterface, int which) {
               try {
                  // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                  // the call, so no call permission is needed.
                  Intent dialNumberIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
                  activity.startActivity(dialNumberIntent);
               } catch (Throwable throwable) {
                  ALog.fatal(throwable);
                  // In debug builds the failure is rethrown so it surfaces. Otherwise it is only
                  // logged and the click does nothing.
                  if (DebugConfig.enabledFlag) {
                     throw new RuntimeException(throwable);
                  }
               }

            }
         }, ResourceUtils.getString(R.string.common_cancel_text), null, true);
      }

      return dialog;
   }
}
