/*
 * Toast that shows a custom layout with one TextView. The shorter constructors default to centred
 * gravity with zero offset. setMessage and withDuration return this so calls can be chained before
 * show.
 */
package app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branebex.shopping.R;

/**
 * 自定义文本 Toast
 */
public class CustomTextToast extends Toast {

    public TextView messageView;

    public CustomTextToast(Context context) {
        this(context, Gravity.CENTER);
    }

    public CustomTextToast(Context context, int gravity) {
        this(context, gravity, 0);
    }

    public CustomTextToast(Context context, int gravity, int yOffset) {
        super(context);
        // Inflated with no parent because setView hands the view to the toast, which lays it out
        // itself. messageView must exist in this layout for setMessage to work.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_text_toast_view, null);
        messageView = view.findViewById(R.id.custom_text_toast_msg_tv);
        setView(view);
        setGravity(gravity, 0, yOffset);
    }

    public CustomTextToast setMessage(CharSequence msg) {
        messageView.setText(msg);
        return this;
    }

    public CustomTextToast withDuration(int duration) {
        setDuration(duration);
        return this;
    }
}
