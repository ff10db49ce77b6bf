/*
 * A FrameLayout that clips itself and its children to a rounded-rectangle outline. The radius is
 * either the fixed rfl_corner_radius or, when rfl_is_circle is set, half the shorter side. The
 * outline provider reads cornerRadius and circle each time the outline is queried, and the setters
 * request a redraw.
 */
package com.branebex.shopping.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.branebex.shopping.R;

public class RoundFrameLayout extends FrameLayout {

    public int cornerRadius; //圆角大小
    public boolean circle; //是否圆形

    public RoundFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Radius defaults to 0 px and circle to false.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout, 0, 0);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundFrameLayout_rfl_corner_radius, 0);
        circle = ta.getBoolean(R.styleable.RoundFrameLayout_rfl_is_circle, false);
        ta.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        setClipToOutline(true);
        super.dispatchDraw(canvas);
        // Clip-to-outline and the provider are set from within each draw pass rather than in init.
        setOutlineProvider(outlineProvider);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            if (circle) {
                // The radius is half the shorter side: a 200x120 view gets radius 60, a pill
                // shape. Only a square view becomes a true circle.
                float radius = Math.min(getWidth()*0.5F, getHeight()*0.5F);
                outline.setRoundRect(0, 0, getWidth(), getHeight(), radius);
            } else {
                outline.setRoundRect(0, 0, getWidth(), getHeight(), cornerRadius);
            }
        }
    };
}
