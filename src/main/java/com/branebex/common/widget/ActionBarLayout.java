/*
 * Inflates the action bar layout into this RelativeLayout through its binding, then routes each
 * setter to a bound view: images and click listeners go to the left and right button frames and
 * their icons, and titles go to the title text. Both sides share setImage, so the -1 rule for
 * hiding a button works the same on the left and the right.
 */
package com.branebex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.binding.ActionBarBinding;

/**
 * The action bar of the action-bar activities: a left and a right icon button around a title
 * (layout_action_bar). An image id of -1 hides that side's button.
 */
public class ActionBarLayout extends RelativeLayout {

    private final ActionBarBinding binding;

    public ActionBarLayout(Context context) {
        this(context, null);
    }

    public ActionBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attachToRoot true makes the inflated views children of this layout, so
        // no addView call is needed.
        binding = ActionBarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setLeftImg(int id) {
        setImage(binding.leftBackFl, binding.leftIv, id);
    }

    public void setRightImg(int id) {
        setImage(binding.flRight, binding.ivRight, id);
    }

    private static void setImage(View button, android.widget.ImageView icon, int id) {
        button.setVisibility(id == -1 ? GONE : VISIBLE);
        // The image is set only for a real id, because -1 just marks the side as hidden; a hidden
        // button keeps whatever icon it had before.
        if (id != -1) {
            icon.setImageResource(id);
        }
    }

    public void setLeftClickListener(OnClickListener listener) {
        binding.leftBackFl.setOnClickListener(listener);
    }

    public void setRightClickListener(OnClickListener listener) {
        binding.flRight.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        binding.titleTv.setText(title);
    }

    public void setTitle(int titleId) {
        binding.titleTv.setText(titleId);
    }
}
