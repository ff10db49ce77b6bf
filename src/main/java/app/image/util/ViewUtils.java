package app.image.util;

import android.view.View;
import android.view.ViewTreeObserver;

import d.b.h0;

public class ViewUtils {

    public static void runOnGlobalLayout(@h0 final View view, @h0 final ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before calling the target, so it runs once, on the
                // first layout pass only.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onGlobalLayout();
            }
        });
    }

    public static void setVisible(View v, boolean visible) {
        if (v == null) return;

        // GONE is used rather than INVISIBLE, so a hidden view takes no layout space.
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
