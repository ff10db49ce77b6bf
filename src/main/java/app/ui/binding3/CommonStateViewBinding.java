/*
 * Builds and binds a state-view layout: a FrameLayout root holding a SimpleStateView and a second
 * FrameLayout named as the empty-view container. inflate creates the tree and passes its root to
 * bind, which looks up both children by id and returns them with the root. A missing child makes
 * bind throw with that child's resource name, so a returned binding holds no null view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.SimpleStateView;

public final class CommonStateViewBinding implements ViewBinding {
    @NonNull
    public final SimpleStateView commonStateView;
    @NonNull
    public final FrameLayout emptyViewContainer;
    @NonNull
    public final FrameLayout root;

    /**
     * Two FrameLayout parameters follow each other in the same order as the fields; passing the
     * root and the container in swapped order still compiles.
     */
    public CommonStateViewBinding(@NonNull FrameLayout root, @NonNull SimpleStateView commonStateView,
        @NonNull FrameLayout emptyViewContainer) {
        this.root = root;
        this.commonStateView = commonStateView;
        this.emptyViewContainer = emptyViewContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static CommonStateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonStateViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even though attach is false; when attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_common_state_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonStateViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // common_state_view is checked before empty_view_container, so if both are missing the
        // error names common_state_view.
        missingId:
        {
            id = R.id.common_state_view;
            SimpleStateView commonStateView = rootView.findViewById(id);
            if (commonStateView == null) {
                break missingId;
            }

            id = R.id.empty_view_container;
            FrameLayout emptyViewContainer = rootView.findViewById(id);
            if (emptyViewContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new CommonStateViewBinding((FrameLayout) rootView, commonStateView,
                emptyViewContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
