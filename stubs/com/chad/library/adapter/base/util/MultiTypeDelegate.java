package com.chad.library.adapter.base.util;

import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's multi-type delegate (not served here): a subclass
 * says the view type of each item and the layout of each type.
 */
public abstract class MultiTypeDelegate<T> {

    public abstract int getDefItemViewType(List<T> data, int position);

    public abstract int getLayoutId(int viewType);
}
