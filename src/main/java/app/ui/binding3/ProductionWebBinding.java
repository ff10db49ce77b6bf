/*
 * Binds the production web screen layout: a RelativeLayout root holding a title bar, a WebView, a
 * shadow ImageView and a SimpleStateView. bind resolves those four children in order and throws a
 * NullPointerException naming the first absent id. The inflate overloads inflate
 * activity_production_web_view and hand it to bind, and getRoot returns the root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.SimpleStateView;
import com.branebex.shopping.widget.TitleBarLayout;

public final class ProductionWebBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TitleBarLayout commonTitleLayout;

    @NonNull
    public final WebView productionWeb;

    @NonNull
    public final ImageView shadow;

    /**
     * Typed as the custom SimpleStateView, so the view at webview_state_view must be that class or
     * a subclass, or the cast in bind fails.
     */
    @NonNull
    public final SimpleStateView webviewStateView;

    public ProductionWebBinding(@NonNull RelativeLayout relativeLayout, @NonNull TitleBarLayout titleBarLayout, @NonNull WebView webView, @NonNull ImageView imageView, @NonNull SimpleStateView simpleStateView) {
        this.rootView = relativeLayout;
        this.commonTitleLayout = titleBarLayout;
        this.productionWeb = webView;
        this.shadow = imageView;
        this.webviewStateView = simpleStateView;
    }

    @NonNull
    public static ProductionWebBinding bind(@NonNull View view) {
        // The title bar is checked first. If common_title_layout is absent, the WebView, shadow
        // and state view are never searched for, and i2 still names common_title_layout at the
        // throw.
        int i2 = R.id.common_title_layout;
        TitleBarLayout titleBarLayout = (TitleBarLayout) view.findViewById(i2);
        if (titleBarLayout != null) {
            i2 = R.id.production_web;
            WebView webView = (WebView) view.findViewById(i2);
            if (webView != null) {
                i2 = R.id.shadow;
                ImageView imageView = (ImageView) view.findViewById(i2);
                if (imageView != null) {
                    i2 = R.id.webview_state_view;
                    SimpleStateView simpleStateView = (SimpleStateView) view.findViewById(i2);
                    if (simpleStateView != null) {
                        return new ProductionWebBinding((RelativeLayout) view, titleBarLayout, webView, imageView, simpleStateView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static ProductionWebBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ProductionWebBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, when given, only sets layout parameters here. addView below does the
        // attaching and needs a non-null viewGroup when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_production_web_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
