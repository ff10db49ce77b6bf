package com.branebex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Shows and hides the soft keyboard, and tells a listener when the keyboard opens or closes,
 * judged from how much of the window the visible frame leaves.
 */
public final class KeyboardHelper {

    public interface KeyboardListener {
        default void onKeyboardShown(int keyboardHeight, int visibleHeight, int totalHeight) {
            onKeyboardChanged(0, keyboardHeight, 0);
        }

        /** The editors that pad their content by the keyboard's height hear of it here. */
        default void onKeyboardChanged(int previousKeyboardHeight, int keyboardHeight, int viewPadding) {
        }

        void onKeyboardHidden();
    }

    private KeyboardHelper() {
    }

    public static void hideSoftInput(@NonNull View view, boolean clearFocus) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (clearFocus) {
            view.clearFocus();
        }
    }

    public static void hideSoftInput(@NonNull Activity activity, boolean clearFocus) {
        View focus = activity.getCurrentFocus();
        hideSoftInput(focus != null ? focus : activity.getWindow().getDecorView(), clearFocus);
    }

    public static void showSoftInput(@NonNull View view, boolean requestFocus) {
        if (requestFocus) {
            view.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static int getScreenHeight(@NonNull Activity activity) {
        return activity.getWindow().getDecorView().getRootView().getHeight();
    }

    /**
     * How many pixels of the view's bottom a keyboard of the given height covers, 0 if none.
     */
    public static int getCoveredHeight(@NonNull View view, int keyboardHeight) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int keyboardTop = view.getRootView().getHeight() - keyboardHeight;
        return Math.max(0, location[1] + view.getHeight() - keyboardTop);
    }

    /**
     * Called from onViewCreated. The window stops telling the listener once the fragment's view is
     * destroyed, so a closed page is not kept or told of the keyboard.
     */
    public static void registerFragment(@NonNull Fragment fragment, @NonNull KeyboardListener listener) {
        final View decor = fragment.requireActivity().getWindow().getDecorView();
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = registerActivity(fragment.requireActivity(), listener);
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                decor.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
    }

    public static ViewTreeObserver.OnGlobalLayoutListener registerActivity(@NonNull Activity activity, @NonNull final KeyboardListener listener) {
        final View decor = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;
            private final Rect frame = new Rect();

            @Override
            public void onGlobalLayout() {
                decor.getWindowVisibleDisplayFrame(frame);
                int total = decor.getRootView().getHeight();
                int keyboardHeight = total - frame.bottom;
                // A keyboard takes more than a quarter of the window; less is a bar or an inset.
                boolean nowShown = keyboardHeight > total / 4;
                if (nowShown) {
                    listener.onKeyboardShown(keyboardHeight, frame.height(), total);
                } else if (shown) {
                    listener.onKeyboardHidden();
                }
                shown = nowShown;
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }
}
