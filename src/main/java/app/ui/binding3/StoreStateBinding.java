/*
 * Binds the store state view: a FrameLayout root holding separate layouts for the building,
 * closed, empty, error and loading states, plus a loading indicator. bind looks up six children by
 * ID in a fixed order and throws a NullPointerException naming the first one that is missing.
 * inflate loads the layout and delegates to bind. This class does not decide which state is
 * visible; it only exposes the views.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.SimpleLoadingView;
import com.branebex.shopping.R;
import com.branebex.shopping.widget.CommonErrorView;

/**
 * 店铺状态 view
 */
public final class StoreStateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The loading indicator is separate from loadingLayout. The two fields are looked up under
     * different IDs, store_state_loading_view and store_state_view_loading.
     */
    @NonNull
    public final SimpleLoadingView loadingView;

    @NonNull
    public final RelativeLayout buildingLayout;

    @NonNull
    public final RelativeLayout closedLayout;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final CommonErrorView errorView;

    @NonNull
    public final RelativeLayout loadingLayout;

    public StoreStateBinding(@NonNull FrameLayout rootView, @NonNull SimpleLoadingView loadingView,
                             @NonNull RelativeLayout buildingLayout, @NonNull RelativeLayout closedLayout,
                             @NonNull RelativeLayout emptyLayout, @NonNull CommonErrorView errorView,
                             @NonNull RelativeLayout loadingLayout) {
        this.rootLayout = rootView;
        this.loadingView = loadingView;
        this.buildingLayout = buildingLayout;
        this.closedLayout = closedLayout;
        this.emptyLayout = emptyLayout;
        this.errorView = errorView;
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    public static StoreStateBinding bind(@NonNull View rootView) {
        // id always holds the ID being searched. On the first null, control leaves the labelled
        // block and the exception names that ID. For example, if the closed layout is missing, the
        // message names store_state_view_closed and the empty, error and loading lookups never
        // run.
        int id;
        missingId:
        {
            id = R.id.store_state_loading_view;
            SimpleLoadingView loadingView = rootView.findViewById(R.id.store_state_loading_view);
            if (loadingView != null) {
                id = R.id.store_state_view_building;
                RelativeLayout buildingLayout = rootView.findViewById(R.id.store_state_view_building);
                if (buildingLayout != null) {
                    id = R.id.store_state_view_closed;
                    RelativeLayout closedLayout = rootView.findViewById(R.id.store_state_view_closed);
                    if (closedLayout != null) {
                        id = R.id.store_state_view_empty;
                        RelativeLayout emptyLayout = rootView.findViewById(R.id.store_state_view_empty);
                        if (emptyLayout != null) {
                            id = R.id.store_state_view_error;
                            CommonErrorView errorView = rootView.findViewById(R.id.store_state_view_error);
                            if (errorView != null) {
                                id = R.id.store_state_view_loading;
                                RelativeLayout loadingLayout = rootView.findViewById(R.id.store_state_view_loading);
                                if (loadingLayout != null) {
                                    // This is reached only when all six lookups succeed. The root
                                    // must be a FrameLayout for the cast to pass.
                                    return new StoreStateBinding((FrameLayout) rootView, loadingView, buildingLayout, closedLayout, emptyLayout, errorView, loadingLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This runs only after a failed lookup, and it turns the numeric ID into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StoreStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The layout is inflated with attachToRoot false so the inflater returns the FrameLayout
        // root that bind expects. Attaching is done by hand with addView when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_store_state_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
