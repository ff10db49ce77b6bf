package com.branebex.framework.util;

import android.app.Activity;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;
import android.view.Window;

/**
 * Window set-up of an image screen, called before its super.onCreate: activity transitions on,
 * with the shared image moving, resizing and changing its scale between the two screens.
 */
public final class ImageHelper {

    private ImageHelper() {
    }

    public static void setup(Activity activity) {
        Window window = activity.getWindow();
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        TransitionSet imageMove = new TransitionSet()
                .addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .addTransition(new ChangeImageTransform());
        window.setSharedElementEnterTransition(imageMove);
        window.setSharedElementReturnTransition(imageMove);
    }
}
