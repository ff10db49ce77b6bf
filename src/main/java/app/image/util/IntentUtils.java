/*
 * Launches system intents from an Activity: the app store page for this app's own package, a mail
 * composer and a plain-text share sheet. Each method returns false without launching when the
 * activity is null or when no handler resolves the intent. It returns true once startActivity has
 * been called.
 */
package app.image.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    /**
     * 跳转到应用市场中本应用的详情页
     */
    public static boolean openAppInMarket(Activity activity) {
        if (activity == null) {
            return false;
        }
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * 发送邮件
     */
    public static boolean sendEmail(Activity activity, String to, String subject, String text) {
        if (activity == null) {
            return false;
        }

        // Null arguments become empty strings so no extra holds null. An empty recipient still
        // yields a one-element address array.
        to = NullSafe.stringOr(to, "");
        subject = NullSafe.stringOr(subject, "");
        text = NullSafe.stringOr(text, "");

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);

        // The mail intent is wrapped in a chooser with an empty title. Only the chooser is checked
        // for a handler.
        Intent chooserIntent = Intent.createChooser(intent, "");
        if (chooserIntent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(chooserIntent);
        return true;
    }

    /**
     * 分享文本
     */
    public static boolean shareText(Activity activity, String text, String chooserTitle) {
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text and the chooser title are passed on as given, nulls included.
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooserIntent = Intent.createChooser(intent, chooserTitle);
        if (chooserIntent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(chooserIntent);
        return true;
    }
}
