/*
 * Binds the search screen. It covers a title area with its own nested binding, a search-history
 * frame with a clear label, a result list inside a refresh layout, a state view and a shadow
 * image. bind looks up each child by ID in a fixed order and throws naming the first one that is
 * missing. The title area is not stored as a plain view. It is passed to TitleSearchBinding.bind,
 * so its inner views are bound as part of this call. inflate loads the layout and ends in bind,
 * and getRoot returns the RelativeLayout root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.search.widget.SearchStateView;

/**
 * 搜索
 */
public final class SearchFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView shadowIv;

    /**
     * This is a nested binding for the title area rather than a View. Callers reach the title's
     * inner views through this object, and its root is the view found under layout_title_search.
     */
    @NonNull
    public final TitleSearchBinding layoutTitleSearch;

    @NonNull
    public final TextView searchHistoryClearTv;

    @NonNull
    public final FrameLayout searchHistoryLayout;

    @NonNull
    public final RecyclerView searchRcv;

    @NonNull
    public final FixSmartRefreshLayout searchRefreshLayout;

    @NonNull
    public final SearchStateView searchStateView;

    public SearchFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView shadowIv,
                                 @NonNull TitleSearchBinding layoutTitleSearch, @NonNull TextView searchHistoryClearTv,
                                 @NonNull FrameLayout searchHistoryLayout, @NonNull RecyclerView searchRcv,
                                 @NonNull FixSmartRefreshLayout searchRefreshLayout, @NonNull SearchStateView searchStateView) {
        this.rootLayout = rootView;
        this.shadowIv = shadowIv;
        this.layoutTitleSearch = layoutTitleSearch;
        this.searchHistoryClearTv = searchHistoryClearTv;
        this.searchHistoryLayout = searchHistoryLayout;
        this.searchRcv = searchRcv;
        this.searchRefreshLayout = searchRefreshLayout;
        this.searchStateView = searchStateView;
    }

    @NonNull
    public static SearchFragmentBinding bind(@NonNull View rootView) {
        // id holds the ID being looked up. The first null leaves the labelled block with id still
        // set, so the message names that view. For example, a layout missing search_rcv reports
        // search_rcv, and the refresh layout and state view are never searched.
        int id;
        missingId:
        {
            id = R.id.iv_shadow;
            ImageView shadowIv = rootView.findViewById(R.id.iv_shadow);
            if (shadowIv != null) {
                id = R.id.layout_title_search;
                View layoutTitleSearch = rootView.findViewById(R.id.layout_title_search);
                if (layoutTitleSearch != null) {
                    // The nested bind runs as soon as the included view is found, before the
                    // remaining lookups. Any exception it throws leaves this method directly, and
                    // id is not used for the message.
                    TitleSearchBinding binding_layoutTitleSearch = TitleSearchBinding.bind(layoutTitleSearch);
                    id = R.id.search_history_clear_tv;
                    TextView searchHistoryClearTv = rootView.findViewById(R.id.search_history_clear_tv);
                    if (searchHistoryClearTv != null) {
                        id = R.id.search_history_fl;
                        FrameLayout searchHistoryLayout = rootView.findViewById(R.id.search_history_fl);
                        if (searchHistoryLayout != null) {
                            id = R.id.search_rcv;
                            RecyclerView searchRcv = rootView.findViewById(R.id.search_rcv);
                            if (searchRcv != null) {
                                id = R.id.search_refresh_layout;
                                FixSmartRefreshLayout searchRefreshLayout = rootView.findViewById(R.id.search_refresh_layout);
                                if (searchRefreshLayout != null) {
                                    id = R.id.search_state_view;
                                    SearchStateView searchStateView = rootView.findViewById(R.id.search_state_view);
                                    if (searchStateView != null) {
                                        // This is reached only when every lookup and the nested
                                        // bind succeeded. The root must be a RelativeLayout for
                                        // this cast to pass.
                                        return new SearchFragmentBinding((RelativeLayout) rootView, shadowIv, binding_layoutTitleSearch, searchHistoryClearTv, searchHistoryLayout, searchRcv, searchRefreshLayout, searchStateView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, which bind needs. When
        // attaching is requested, addView does it by hand afterwards.
        View root = inflater.inflate(R.layout.layout_search_fragment, parent, false);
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
