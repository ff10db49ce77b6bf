/*
 * Builds and immediately shows two kinds of dialog. The confirm dialog is a CommonDialog with a
 * title, a message and two buttons. The loading dialog is inflated from a layout and wrapped in a
 * Material alert dialog. Both methods call show() before returning, so the caller gets a dialog
 * that is already visible and must keep the reference to dismiss it. The context must be able to
 * host a window, such as an activity.
 */
package app.image.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.branebex.shopping.R;
import app.ui.widget.CommonDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogUtils {

    /**
     * Labels and listeners, including nulls, are passed straight to CommonDialog, and cancelAble
     * goes to setCancelable.
     */
    @NonNull
    public static Dialog createConfirmDialog(@NonNull Context context,
                                             @Nullable CharSequence title,
                                             @Nullable CharSequence message,
                                             @Nullable CharSequence positiveStr,
                                             @Nullable DialogInterface.OnClickListener positiveListener,
                                             @Nullable CharSequence negativeStr,
                                             @Nullable DialogInterface.OnClickListener negativeListener,
                                             boolean cancelAble) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(positiveStr, positiveListener);
        dialog.setNegativeButton(negativeStr, negativeListener);
        dialog.setCancelable(cancelAble);
        dialog.show();
        return dialog;
    }

    @NonNull
    public static androidx.appcompat.app.AlertDialog createLoadingDialog(@NonNull Context context, @Nullable CharSequence message, boolean cancelAble) {
        // Inflated with a null parent, so the layout params of the layout's root are not applied
        // at inflation time.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_common_loading_dialog, null);
        TextView messageTv = (TextView) contentView.findViewById(R.id.text_loading_tv);
        // A null or empty message keeps whatever text the layout already defines.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        // Styled by the AlertDialog_Common theme; with cancelAble false, the back key does not
        // close the dialog and the caller must dismiss it.
        androidx.appcompat.app.AlertDialog dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context, R.style.AlertDialog_Common)
                .setView(contentView)
                .setCancelable(cancelAble)
                .create();
        dialog.show();
        return dialog;
    }
}
