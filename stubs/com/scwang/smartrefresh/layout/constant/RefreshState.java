// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; not served, and the served 2.x is
// built on the old support library): only the members the app calls.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, Refreshing, Loading, RefreshFinish, LoadFinish
}
