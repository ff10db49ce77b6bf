/*
 * Gives typed access to the web view layout: a RelativeLayout root with a WebView, an error panel
 * and a progress bar. inflate builds the layout detached, attaches it to the parent when asked,
 * and passes the root to bind. bind checks the web view, error view and progress bar in that order
 * and throws NullPointerException naming the first id not found. The container field holds the
 * root itself, so root and container refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

/**
 * A view binding class for the layout resource file {@code layout_android_webview_view.xml}.
 */
public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    /**
     * The view found under the webview id, checked first in bind.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public final RelativeLayout webviewErrorView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout container;

    /**
     * Nothing here checks the arguments; bind supplies checked references.
     */
    public WebViewBinding(@NonNull RelativeLayout root, @NonNull WebView webView,
                          @NonNull RelativeLayout webviewErrorView, @NonNull ProgressBar progressBar,
                          @NonNull RelativeLayout container) {
        this.root = root;
        this.webView = webView;
        this.webviewErrorView = webviewErrorView;
        this.progressBar = progressBar;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance of {@code WebViewBinding} from a {@link LayoutInflater}.
     */
    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of {@code WebViewBinding} from a {@link LayoutInflater}, with an option
     * {@link ViewGroup} to attach it.
     */
    @NonNull
    public static WebViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent is used only for layout parameters until addView
        // below.
        View root = inflater.inflate(R.layout.layout_android_webview_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an instance of {@code WebViewBinding} from a root view.
     */
    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {

        // Keeps the last looked-up id so the error can name the missing view.
        int id;

        // A null lookup breaks to the throw; only a full set of views reaches the return.
        missingId:
        {
            id = R.id.webview;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.webview_error_view;
            RelativeLayout webviewErrorView = rootView.findViewById(id);
            if (webviewErrorView == null) {
                break missingId;
            }

            id = R.id.webview_progressbar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // No lookup is done for the container; it is the root cast again, so both fields end
            // up holding the same layout.
            RelativeLayout container = (RelativeLayout) rootView;
            return new WebViewBinding((RelativeLayout) rootView, webView, webviewErrorView,
                    progressBar, container);
        }
        // Resolves the missing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
