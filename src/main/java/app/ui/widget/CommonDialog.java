/*
 * Modal dialog with a title, a message and up to two text buttons, sized to 80% of the screen
 * width. Callers fill the fields through the setters before the dialog is first created, because
 * onCreate calls setupViews, which copies them into the views once. Setter calls after that do not
 * update the visible dialog. Each shown button dismisses the dialog and then calls its listener
 * with this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.shopping.R;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 弹窗
 */
public class CommonDialog extends Dialog {

    /**
     * Plain holders that only setupViews reads. A null or empty title hides the title view.
     */
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
    }

    /**
     * 初始化视图
     */
    private void setupViews() {
        TextView dialogTitleTv = findViewById(R.id.dialog_title_tv);
        TextView dialogContentTv = findViewById(R.id.dialog_content_tv);
        TextView dialogPositiveTv = findViewById(R.id.dialog_positive_tv);
        TextView dialogNegativeTv = findViewById(R.id.dialog_negative_tv);

        //标题
        if (!TextUtils.isEmpty(title)) {
            dialogTitleTv.setVisibility(View.VISIBLE);
            dialogTitleTv.setText(title);
        } else {
            dialogTitleTv.setVisibility(View.GONE);
        }
        //内容
        dialogContentTv.setText(message);
        //正向按钮显隐
        if (TextUtils.isEmpty(positiveText) && positiveListener == null) {
            dialogPositiveTv.setVisibility(View.GONE);
        } else {
            dialogPositiveTv.setVisibility(View.VISIBLE);
            dialogPositiveTv.setText(positiveText);
            dialogPositiveTv.setOnClickListener(v -> {
                // dismiss runs before the listener, so the dialog is already closing when the
                // callback fires.
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
            });
        }
        //反向按钮显隐
        if (TextUtils.isEmpty(negativeText) && negativeListener == null) {
            dialogNegativeTv.setVisibility(View.GONE);
        } else {
            dialogNegativeTv.setVisibility(View.VISIBLE);
            dialogNegativeTv.setText(negativeText);
            dialogNegativeTv.setOnClickListener(v -> {
                dismiss();
                if (negativeListener != null) {
                    negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
            });
        }
    }

    /**
     * 设置内容
     */
    public void setMessage(@Nullable CharSequence message) {
        this.message = message;
    }

    /**
     * 设置反向按钮
     */
    public void setNegativeButton(@Nullable CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    /**
     * 设置正向按钮
     */
    public void setPositiveButton(@Nullable CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(@Nullable CharSequence title) {
        // Overrides Dialog.setTitle without calling super, so the window title stays unset and the
        // text appears only in the custom title view.
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews, whose findViewById calls look up views inside
        // it.
        setContentView(R.layout.layout_common_dialog);

        setupViews();

        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width is 80% of ScreenUtils.getScreenWidth(), truncated to int; for example 1080 gives 864. Height wraps
            // the content.
            layoutParams.width = (int) ((ScreenUtils.getScreenWidth() * 0.8f));
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The changed attributes take effect only once they are set back on the window.
            window.setAttributes(layoutParams);
        }
    }
}
