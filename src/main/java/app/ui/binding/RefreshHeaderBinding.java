package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.SimpleLoadingView;

import com.branebex.shopping.R;

/**
 * A view binding class for the layout resource file {@code layout_simple_refresh_header_view.xml}.
 */
public final class RefreshHeaderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final SimpleLoadingView loadingView;

    public RefreshHeaderBinding(@NonNull FrameLayout root, @NonNull SimpleLoadingView loadingView) {
        this.root = root;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance of {@code RefreshHeaderBinding} from a {@link LayoutInflater}.
     */
    @NonNull
    public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of {@code RefreshHeaderBinding} from a {@link LayoutInflater}, with an
     * option {@link ViewGroup} to attach it.
     */
    @NonNull
    public static RefreshHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated without attaching, so the layout root is returned. It is added to
        // the parent only when requested, and the parent must be non-null then.
        View root = inflater.inflate(R.layout.layout_simple_refresh_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an instance of {@code RefreshHeaderBinding} from a root view.
     */
    @NonNull
    public static RefreshHeaderBinding bind(@NonNull View rootView) {

        // Holds the id of the current lookup, so the failure message can name it.
        int id;

        missingId:
        {
            id = R.id.refresh_header_loading_view;
            SimpleLoadingView loadingView = rootView.findViewById(id);
            // A missing loading view breaks out of the block to the exception below.
            if (loadingView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new RefreshHeaderBinding((FrameLayout) rootView, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
