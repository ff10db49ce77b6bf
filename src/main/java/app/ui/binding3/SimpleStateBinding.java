/*
 * Binds a general state frame that holds a loading widget, an error view and a RelativeLayout.
 * bind finds them in that order, each step guarded by the one before, and builds the binding only
 * when all three exist. inflate creates the frame unattached, adds it to a parent if asked, and
 * reuses bind, so both paths apply the same checks.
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

public final class SimpleStateBinding implements ViewBinding {
    @NonNull
    public final CommonErrorView error;

    @NonNull
    public final SimpleLoadingView loading;

    @NonNull
    public final RelativeLayout loadingContainer;

    @NonNull
    public final FrameLayout root;

    /**
     * The parameter order (loading view, error view, container) matches bind's lookup order, not
     * the order in which the fields are declared.
     */
    public SimpleStateBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull SimpleLoadingView simpleLoadingView,
            @NonNull CommonErrorView commonErrorView,
            @NonNull RelativeLayout relativeLayout) {
        this.root = frameLayout;
        this.loading = simpleLoadingView;
        this.error = commonErrorView;
        this.loadingContainer = relativeLayout;
    }

    @NonNull
    public static SimpleStateBinding bind(@NonNull View view) {
        // Two ids differ only in word order. simple_state_loading_view resolves the
        // SimpleLoadingView, while simple_state_view_loading resolves the RelativeLayout stored as
        // loadingContainer; swapping them would make one of the casts fail.
        int id = R.id.simple_state_loading_view;
        SimpleLoadingView simpleLoadingView = (SimpleLoadingView) view.findViewById(id);
        if (simpleLoadingView != null) {
            id = R.id.simple_state_view_error;
            CommonErrorView commonErrorView = (CommonErrorView) view.findViewById(id);
            if (commonErrorView != null) {
                id = R.id.simple_state_view_loading;
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(id);
                if (relativeLayout != null) {
                    return new SimpleStateBinding(
                            (FrameLayout) view, simpleLoadingView, commonErrorView, relativeLayout);
                }
            }
        }
        // id holds the resource of the lookup that returned null, so the message names that view.
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static SimpleStateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SimpleStateBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflated detached, so this returns the state frame itself, which bind casts to
        // FrameLayout.
        View inflate =
                layoutInflater.inflate(R.layout.layout_simple_state_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
