/*
 * Base for fragments shown inside HomeActivity that lets them drive category navigation through
 * the host. A request to show the root or a subcategory goes from this fragment to the host
 * activity and on to its CategoryFragment. If the fragment is not attached to a HomeActivity, or
 * that activity returns no CategoryFragment, the request is dropped silently. It also keeps a
 * per-fragment cache of views looked up by id. The cache is filled on demand and emptied in
 * onDestroyView, so views from a destroyed layout are never returned.
 */
package app.home.category.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.base.BaseMvpLazyFragment;
import app.mvp.MvpView;

import com.branebex.framework.mvp.BaseMvpPresenter;
import com.branebex.shopping.views.home.HomeActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseHomeFragment<V extends MvpView, P extends BaseMvpPresenter<V>> extends BaseMvpLazyFragment<V, P> {
    public HashMap viewCache;

    @Nullable
    public final HomeActivity getHomeActivity() {
        FragmentActivity activity = this.getActivity();
        // instanceof is also false for null, so a detached fragment gets null here.
        if (activity instanceof HomeActivity) {
            return (HomeActivity)activity;
        } else {
            return null;
        }
    }

    @Nullable
    public final CategoryFragment getCategoryFragment() {
        HomeActivity homeActivity = this.getHomeActivity();
        return homeActivity != null ? homeActivity.getCategoryFragment() : null;
    }

    public final void showRootCategory() {
        CategoryFragment categoryFragment = this.getCategoryFragment();
        if (categoryFragment != null) {
            categoryFragment.showRootCategory();
        }

    }

    public final void showSubCategory(@NotNull String categoryId, @NotNull String categoryName) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        CategoryFragment categoryFragment = this.getCategoryFragment();
        if (categoryFragment != null) {
            categoryFragment.showSubCategory(categoryId, categoryName);
        }

    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Looks views up by id once and keeps them until the view is destroyed.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A stored null counts as a miss, so an id that is absent from the layout is searched
        // again on each call.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
