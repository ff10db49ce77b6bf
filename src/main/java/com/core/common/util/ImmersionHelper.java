package com.core.common.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Lets a screen draw over the whole window, status bar area included, before its content is set.
 */
public final class ImmersionHelper {

    private ImmersionHelper() {
    }

    public static void apply(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
