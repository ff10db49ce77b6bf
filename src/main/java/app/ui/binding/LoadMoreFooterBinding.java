/*
 * Gives typed access to the load-more footer layout: a FrameLayout root holding an empty-state
 * view and a loading view. inflate builds the layout detached, adds it to the parent when asked,
 * and passes it to bind. bind looks up the empty view first, then the loading view, and throws
 * NullPointerException naming the first id it cannot find.
 */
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
 * A view binding class for the layout resource file {@code layout_simple_load_more_footer_view.xml}.
 */
public final class LoadMoreFooterBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    /**
     * Typed only as View, so any view class in the layout satisfies the binding.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final SimpleLoadingView loadingView;

    /**
     * References are stored as given; bind is what checks that they exist.
     */
    public LoadMoreFooterBinding(@NonNull FrameLayout root, @NonNull View emptyView,
                                 @NonNull SimpleLoadingView loadingView) {
        this.root = root;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates an instance of {@code LoadMoreFooterBinding} from a {@link LayoutInflater}.
     */
    @NonNull
    public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of {@code LoadMoreFooterBinding} from a {@link LayoutInflater}, with an
     * option {@link ViewGroup} to attach it.
     */
    @NonNull
    public static LoadMoreFooterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; attaching happens in the
        // next step.
        View root = inflater.inflate(R.layout.layout_simple_load_more_footer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an instance of {@code LoadMoreFooterBinding} from a root view.
     */
    @NonNull
    public static LoadMoreFooterBinding bind(@NonNull View rootView) {

        // Records which id was looked up last, for the error message on a miss.
        int id;

        // Each failed lookup breaks to the throw after this labeled block.
        missingId:
        {
            id = R.id.load_more_empty_view;
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.load_more_footer_loading_view;
            SimpleLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            // The root has to be a FrameLayout, or this cast throws ClassCastException.
            return new LoadMoreFooterBinding((FrameLayout) rootView, emptyView, loadingView);
        }
        // The thrown message includes the missing view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
