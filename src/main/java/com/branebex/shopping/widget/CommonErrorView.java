/*
 * A full-area error panel with a type label, a tip line and one button, filled in for one of two
 * error types. It inflates its layout into itself and starts invisible. It becomes visible only
 * when setErrorType picks the texts for a type, which is how SimpleStateView drives it. Button
 * clicks go to a single listener together with the last type set, and both are read from fields at
 * click time.
 */
package com.branebex.shopping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branebex.shopping.R;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.events.AnalyticsEvents;
import app.image.util.ResourceUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommonErrorView extends FrameLayout {

    public static final int TYPE_SERVER_ERROR = 1;
    public static final int TYPE_OFFLINE = 2;

    @IntDef({TYPE_SERVER_ERROR, TYPE_OFFLINE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorType {
    }

    public TextView typeTv;
    public TextView tipsTv;
    public TextView errorButtonTv;
    /**
     * Last type passed to setErrorType, handed back to the listener on each button click.
     */
    public int errorType;
    public OnErrorButtonClickListener errorButtonClickListener;

    public CommonErrorView(@NonNull Context context) {
        this(context, null);
    }

    public CommonErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_common_error_view, this);
        typeTv = findViewById(R.id.error_type_tv);
        tipsTv = findViewById(R.id.error_tips_tv);
        errorButtonTv = findViewById(R.id.error_tv);
        // The lambda reads the listener and the type when the button is clicked, so setting either
        // later still takes effect. With no listener the click does nothing.
        errorButtonTv.setOnClickListener(v -> {
            if (errorButtonClickListener != null) {
                errorButtonClickListener.onErrorButtonClick(this, errorType);
            }
        });

        // Starts hidden until a type is set; INVISIBLE keeps the view's layout space.
        hide();
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    public void setErrorType(@ErrorType int errorType) {
        this.errorType = errorType;
        setVisibility(VISIBLE);
        switch (errorType) {
            case TYPE_SERVER_ERROR:
                typeTv.setText(ResourceUtils.getString3(R.string.common_error_server_error_type_text));
                tipsTv.setText(ResourceUtils.getString3(R.string.common_error_server_error_tips_text));
                errorButtonTv.setText(ResourceUtils.getString3(R.string.common_error_server_error_button_text));
                // Logged on every setErrorType call with this type, not once per screen.
                AnalyticsEvents.logServerPageShow();
                break;
            case TYPE_OFFLINE:
                typeTv.setText(ResourceUtils.getString3(R.string.common_error_offline_type_text));
                tipsTv.setText(ResourceUtils.getString3(R.string.common_error_offline_tips_text));
                errorButtonTv.setText(ResourceUtils.getString3(R.string.common_error_offline_button_text));
                break;
            default:
                break;
        }
    }

    public void setOnErrorButtonClickListener(@Nullable OnErrorButtonClickListener listener) {
        this.errorButtonClickListener = listener;
    }

    public interface OnErrorButtonClickListener {
        /**
         * 点击错误按钮的回调
         *
         * @param errorView 错误view
         * @param errorType 错误类型
         */
        void onErrorButtonClick(@NonNull CommonErrorView errorView, @ErrorType int errorType);
    }

}
