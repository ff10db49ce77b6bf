package com.branebex.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The pull-to-refresh container of the list pages: SmartRefreshLayout under the app's name.
 */
public class FixSmartRefreshLayout extends SmartRefreshLayout {

    public FixSmartRefreshLayout(Context context) {
        super(context);
    }

    public FixSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
