/*
 * Builds and binds the order-detail screen layout. inflate creates the view tree from the layout
 * resource and hands its root to bind. bind looks up the shadow image, state view, included title
 * layout and web view by id, then packs them with the root into one holder of final fields. Any
 * missing id makes bind throw, so a binding it returns never holds a null view; callers read the
 * views from the fields and attach getRoot() to the screen.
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

/**
 * Each field is set once in the constructor and never reassigned, so a binding stays tied to the
 * one view tree it was built from.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
    @NonNull
    public final ImageView shadow;
    @NonNull
    public final SimpleStateView stateView;
    @NonNull
    public final TitleLayoutBinding titleLayout;
    @NonNull
    public final WebView webView;
    @NonNull
    public final RelativeLayout root;

    /**
     * Only stores references and does no lookups or checks; bind is the path that verifies each
     * view exists before calling this.
     */
    public ActivityOrderDetailBinding(@NonNull RelativeLayout root, @NonNull ImageView shadow,
        @NonNull SimpleStateView stateView, @NonNull TitleLayoutBinding titleLayout,
        @NonNull WebView webView) {
        this.root = root;
        this.shadow = shadow;
        this.stateView = stateView;
        this.titleLayout = titleLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent
        // until some caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even though attach is false so LayoutInflater can build layout
        // params from the root's layout attributes; attaching is then done by hand. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup and the lookups run in a fixed order, so when several views
        // are missing the error names the first one in this order.
        missingId:
        {
            id = R.id.shadow;
            ImageView shadow = rootView.findViewById(id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.state_view;
            SimpleStateView stateView = rootView.findViewById(id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.title_layout;
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            // The included title view is wrapped in its own binding, and that binding, not the raw
            // view, is what the titleLayout field holds.
            TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated layout's root is not a
            // RelativeLayout.
            return new ActivityOrderDetailBinding((RelativeLayout) rootView, shadow, stateView,
                binding_titleLayout, webView);
        }
        // Example: if shadow and state_view are found but title_layout is not, id still holds
        // R.id.title_layout here, and the message ends with its resource name, such as
        // ":id/title_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
