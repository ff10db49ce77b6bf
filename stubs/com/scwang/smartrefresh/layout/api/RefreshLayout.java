// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; not served, and the served 2.x is
// built on the old support library): only the members the app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface RefreshLayout {
    @NonNull
    ViewGroup getLayout();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);
}
