package com.branebex.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.widget.SimpleRefreshHeader;

/**
 * The pull-to-refresh container of the list pages: SmartRefreshLayout under the app's name. The
 * pages set only a header; as in SmartRefreshLayout 1.x, a default footer (the app's spinner, which
 * serves as header or footer) lets them load more.
 */
public class FixSmartRefreshLayout extends SmartRefreshLayout {

    static {
        setDefaultRefreshFooterCreator((context, layout) -> new SimpleRefreshHeader(context));
    }

    public FixSmartRefreshLayout(Context context) {
        super(context);
    }

    public FixSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
