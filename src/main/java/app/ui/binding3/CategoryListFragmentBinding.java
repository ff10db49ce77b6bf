/*
 * Binds the views of the category list layout into typed fields, so a fragment can reach the
 * shadow image, the list, the refresh wrapper, the state view and the title bar without repeated
 * lookups. inflate loads the layout resource and passes the result to bind. A caller with an
 * already inflated root can call bind directly. bind finds each child by ID and throws if any one
 * is absent. The root must be a RelativeLayout, because bind casts it to that type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.category.widget.CategoryListStateView;
import com.branebex.shopping.views.home.widget.HomeTitleLayout;

/**
 * 分类列表
 */
public final class CategoryListFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView shadowIv;

    @NonNull
    public final RecyclerView listRcv;

    @NonNull
    public final FixSmartRefreshLayout refreshLayout;

    @NonNull
    public final CategoryListStateView stateView;

    @NonNull
    public final HomeTitleLayout titleLayout;

    /**
     * Stores the root and the five children. bind is the caller in this class, and it only passes
     * views it has already checked for null.
     */
    public CategoryListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView shadowIv, @NonNull RecyclerView listRcv, @NonNull FixSmartRefreshLayout refreshLayout, @NonNull CategoryListStateView stateView, @NonNull HomeTitleLayout titleLayout) {
        this.rootLayout = rootView;
        this.shadowIv = shadowIv;
        this.listRcv = listRcv;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static CategoryListFragmentBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up. When a lookup returns null, control
        // falls out of the labelled block and the message names that ID. Lookups run in a fixed
        // order and stop at the first missing view. For example, if iv_shadow is found but
        // list_rcv is not, the exception names list_rcv, and later IDs are never checked.
        int id;
        missingId:
        {
            id = R.id.iv_shadow;
            ImageView shadowIv = rootView.findViewById(R.id.iv_shadow);
            if (shadowIv != null) {
                id = R.id.list_rcv;
                RecyclerView listRcv = rootView.findViewById(R.id.list_rcv);
                if (listRcv != null) {
                    id = R.id.refresh_layout;
                    FixSmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
                    if (refreshLayout != null) {
                        id = R.id.state_view;
                        CategoryListStateView stateView = rootView.findViewById(R.id.state_view);
                        if (stateView != null) {
                            id = R.id.title_layout;
                            HomeTitleLayout titleLayout = rootView.findViewById(R.id.title_layout);
                            if (titleLayout != null) {
                                return new CategoryListFragmentBinding((RelativeLayout) rootView, shadowIv, listRcv, refreshLayout, stateView, titleLayout);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup. getResourceName turns the numeric ID into
        // its package:type/entry name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CategoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // parent is passed so the layout's own layout params are resolved against it, but
        // attachToRoot is false so the inflater returns the layout root and not the parent.
        // Attaching is then done by hand with addView, so bind always receives the inflated layout
        // itself.
        View root = inflater.inflate(R.layout.layout_category_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
