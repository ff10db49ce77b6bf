/*
 * Two view helpers: a layout callback that fires once, and a visibility switch that tolerates
 * null.
 */
package app.image.util;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

public class ViewUtils {

    public static void runOnGlobalLayout(@NonNull final View view, @NonNull final ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregisters before calling the listener, so it fires only on the first layout
                // pass, even if the listener triggers another layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onGlobalLayout();
            }
        });
    }

    public static void setVisible(View v, boolean visible) {
        if (v == null) return;

        // Hidden views use GONE, so they also give up their layout space.
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
