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

import d.b.h0;
import d.b.i0;

public class DialogUtils {

    @h0
    public static Dialog createConfirmDialog(@h0 Context context,
                                             @i0 CharSequence title,
                                             @i0 CharSequence message,
                                             @i0 CharSequence positiveStr,
                                             @i0 DialogInterface.OnClickListener positiveListener,
                                             @i0 CharSequence negativeStr,
                                             @i0 DialogInterface.OnClickListener negativeListener,
                                             boolean cancelAble) {
        // The dialog is shown before it is returned, so callers keep it only to dismiss it.
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(positiveStr, positiveListener);
        dialog.setNegativeButton(negativeStr, negativeListener);
        dialog.setCancelable(cancelAble);
        dialog.show();
        return dialog;
    }

    @h0
    public static d.c.b.d_2 createLoadingDialog(@h0 Context context, @i0 CharSequence message, boolean cancelAble) {
        // Inflating with a null parent means the root's layout params in the XML are not applied.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_common_loading_dialog, null);
        TextView messageTv = (TextView) contentView.findViewById(R.id.text_loading_tv);
        // An empty message keeps the text set in the layout.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        d.c.b.d_2 dialog = new f.k.a.c.p.b(context, R.style.AlertDialog_Common)
                .M(contentView)
                .d(cancelAble)
                .a();
        // Like createConfirmDialog, this shows the dialog before returning it.
        dialog.show();
        return dialog;
    }
}
