package com.branebex.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh container, under the name the screens and their layouts use.
 */
public class FixSmartRefreshLayout extends SmartRefreshLayout {

    public FixSmartRefreshLayout(Context context) {
        super(context);
    }

    public FixSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
