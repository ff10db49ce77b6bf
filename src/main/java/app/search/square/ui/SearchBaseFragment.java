/*
 * Provides the shared base for the search result fragments: a nullable keyword that subclasses set
 * when a search runs, a lazily created map from view id to looked-up View, and a helper that hides
 * the soft keyboard through the hosting activity. Subclasses supply performSearch and resetSearch.
 * The view map is emptied when the fragment's view is destroyed, so views from an old layout are
 * not handed out again.
 */
package app.search.square.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.branebex.framework.mvp.BaseMvpPresenter;
import com.branebex.shopping.views.search.square.SquareSearchActivity;

import app.mvp.MvpView;
import app.mvp.dagger.DaggerMvpFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public abstract class SearchBaseFragment<V extends MvpView, P extends BaseMvpPresenter<V>> extends DaggerMvpFragment<V, P> {
    /**
     * Null means no search is active; getKeywordOrEmpty turns that into an empty string for
     * display.
     */
    @Nullable
    public String keyword;
    public HashMap viewCache;


    @Nullable
    public final String getKeyword() {
        return this.keyword;
    }

    public abstract void performSearch(@NotNull String str);

    public abstract void resetSearch();

    public final void setKeyword(@Nullable String str) {
        this.keyword = str;
    }

    // Bit 0 of the mask means "use the default value (true) for z".
    public static void hideKeyboard$default(SearchBaseFragment searchBaseFragment, boolean z, int i2, Object obj) {
        // A non-null marker is rejected outright, and only the mask decides the default.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: hideKeyboard");
        } else if ((i2 & 1) != 0) {
            z = true;
        }
        searchBaseFragment.hideKeyboard(z);
    }

    public final void hideKeyboard(boolean z) {
        FragmentActivity activity = getActivity();
        // Does nothing when the host is another activity or the fragment is detached, since a null
        // activity fails the instanceof check.
        SquareSearchActivity squareSearchActivity = (SquareSearchActivity) (!(activity instanceof SquareSearchActivity) ? null : activity);
        if (squareSearchActivity != null) {
            squareSearchActivity.hideSoftKeyboard(z);
        }
    }

    @NotNull
    public final String getKeywordOrEmpty() {
        String str = this.keyword;
        return str != null ? str : "";
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The map is created on first use. A null from findViewById is still stored, but get also
     * returns null for it, so that id is looked up again next time. Before the view exists getView
     * is null and null is returned.
     */
    public View findCachedView(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i2);
        this.viewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
