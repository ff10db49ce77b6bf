/*
 * Resizes a WebView so its bottom stays above the soft keyboard, by registering a listener with
 * KeyboardHelper for a fragment or an activity. When the keyboard shows, the listener reads the
 * WebView's top on screen. It then sets the layout height to the screen height minus the keyboard
 * height minus that top. When the keyboard hides, it restores the layout height captured at
 * construction. The activity and WebView are held through weak references, so once either is
 * collected the callbacks do nothing.
 */
package app.image.util;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.branebex.common.utils.KeyboardHelper;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewKeyboardHelper {

    public static final WebViewKeyboardHelper INSTANCE = new WebViewKeyboardHelper();

    @kotlin.jvm.JvmStatic
    public static final void bindKeyboardToFragment(@org.jetbrains.annotations.NotNull Fragment fragment, @org.jetbrains.annotations.NotNull WebView webView) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(webView, "webView");
        // The fragment must already be attached when this is called, because requireActivity fails
        // otherwise.
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        if (activity == null) {
            throw new IllegalArgumentException("fragment: " + fragment + " not attached to an activity.");
        }
        Intrinsics.checkNotNullExpressionValue(activity, "fragment.activity\n      \u2026ttached to an activity.\")");
        KeyboardHelper.registerFragment(fragment, new WebViewKeyboardHelper.WebViewKeyboardListener(activity, webView));
    }

    @kotlin.jvm.JvmStatic
    public static final void bindKeyboardToActivity(@org.jetbrains.annotations.NotNull androidx.fragment.app.FragmentActivity activity, @org.jetbrains.annotations.NotNull WebView webView) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(webView, "webView");
        KeyboardHelper.registerActivity(activity, new WebViewKeyboardHelper.WebViewKeyboardListener(activity, webView));
    }

    private WebViewKeyboardHelper() {
    }

    public static final class WebViewKeyboardListener implements KeyboardHelper.KeyboardListener {
        public final WeakReference<androidx.fragment.app.FragmentActivity> activityRefs;
        /**
         * Reused buffer for getLocationOnScreen, filled with x at index 0 and y at index 1 on each
         * keyboard-shown call.
         */
        public final int[] location;
        /**
         * The layout height at construction time, which may be MATCH_PARENT (-1) or WRAP_CONTENT
         * (-2) rather than pixels; restoring it brings that mode back.
         */
        public final int originalHeight;
        public final WeakReference<WebView> webViewRefs;

        @Override
        public void onKeyboardHidden() {
            WebView webView = (WebView) this.webViewRefs.get();
            if (webView == null) {
                return;
            }
            Intrinsics.checkNotNullExpressionValue(webView, "webViewRefs.get() ?: return");
            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
            // Restores the stored value without measuring, so any height change made while the
            // keyboard was up is overwritten.
            layoutParams.height = this.originalHeight;
            webView.setLayoutParams(layoutParams);
        }

        @Override
        public void onKeyboardShown(int keyboardHeight, int visibleHeight, int totalHeight) {
            androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.activityRefs.get();
            if (activity == null) {
                return;
            }
            Intrinsics.checkNotNullExpressionValue(activity, "activityRefs.get() ?: return");
            WebView webView = (WebView) this.webViewRefs.get();
            if (webView == null) {
                return;
            }
            Intrinsics.checkNotNullExpressionValue(webView, "webViewRefs.get() ?: return");
            webView.getLocationOnScreen(this.location);
            // shrink the WebView so that its bottom ends where the keyboard starts
            int height = KeyboardHelper.getScreenHeight(activity) - keyboardHeight - this.location[1];
            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
            layoutParams.height = height;
            webView.setLayoutParams(layoutParams);
        }

        public WebViewKeyboardListener(@org.jetbrains.annotations.NotNull androidx.fragment.app.FragmentActivity activity, @org.jetbrains.annotations.NotNull WebView webView) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(webView, "webView");
            this.activityRefs = new WeakReference(activity);
            this.webViewRefs = new WeakReference<>(webView);
            // Read once, before any resize, so the listener must be built while the WebView still
            // has its normal height. The WebView must already have layout params, as it does once
            // added to a parent.
            this.originalHeight = webView.getLayoutParams().height;
            this.location = new int[2];
        }
    }
}
