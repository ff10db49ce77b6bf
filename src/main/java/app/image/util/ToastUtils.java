/*
 * Shows toasts through CustomTextToast, centred on screen. One reference is kept in currentToast,
 * so each new toast cancels the previous one instead of queueing behind it. The resource-based and
 * fixed-message helpers all end in showStringWithDuration. showNetworkErrorToast chooses between
 * the no-network and server-error texts by checking connectivity. currentToast is static state
 * without locking.
 */
package app.image.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.branebex.shopping.R;
import app.base.BaseApplication;
import app.ui.widget.CustomTextToast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.NetworkUtils;

public class ToastUtils {

    public static Toast currentToast;

    public static void cancelToast() {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
    }

    public static void showStringRes(@StringRes int stringRes) {
        String message = ResourceUtils.getString(stringRes);
        showStringWithDuration(message, Toast.LENGTH_SHORT);
    }

    public static void showStringResWithDuration(@StringRes int stringRes, int duration) {
        String message = ResourceUtils.getString(stringRes);
        showStringWithDuration(message, duration);
    }

    public static void showString(@Nullable String message) {
        showStringWithDuration(message, Toast.LENGTH_SHORT);
    }

    /**
     * A null or empty message returns before cancelling, so a toast already showing stays visible.
     */
    public static void showStringWithDuration(@Nullable String message, int duration) {
        if (TextUtils.isEmpty(message)) return;

        cancelToast();

        // Built with the application context, so it does not depend on any activity being alive.
        Toast toast = new CustomTextToast(BaseApplication.getInstance(), Gravity.CENTER, 0)
                .setMessage(message)
                .withDuration(duration);

        toast.show();
        currentToast = toast;
    }

    public static void showLoadFailToast() {
        String message = ResourceUtils.getString(R.string.common_load_fail_toast_text);
        showString(message);
    }

    @android.annotation.SuppressLint("MissingPermission")
    public static void showNetworkErrorToast() {
        // When connected, the failure is reported as a server error. The lint suppression silences
        // the check for the network-state permission that isConnected needs.
        if (NetworkUtils.isConnected()) {
            ToastUtils.showServerErrorToast();
        } else {
            ToastUtils.showNoNetworkToast();
        }
    }

    /**
     * Shows the same text as showLoadFailToast.
     */
    public static void showLoadFailToastDefault() {
        String message = ResourceUtils.getString(R.string.common_load_fail_toast_text);
        showString(message);
    }

    public static void showNoNetworkToast() {
        String message = ResourceUtils.getString(R.string.common_no_network_toast_text);
        showString(message);
    }

    public static void showServerErrorToast() {
        String message = ResourceUtils.getString(R.string.common_server_error_toast_text);
        showString(message);
    }
}
