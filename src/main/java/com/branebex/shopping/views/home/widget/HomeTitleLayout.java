/*
 * Stacks a TitleBarLayout and the fake-search layout in one FrameLayout and toggles which one is
 * visible. The title bar is added in code and the search layout is inflated after it. The
 * constructor then calls showTitleBar, so the title bar is the starting state. Callers reach each
 * child through its getter to fill it in.
 */
package com.branebex.shopping.views.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.shopping.widget.TitleBarLayout;

import app.ui.binding3.TitleSearchFakeBinding;

/**
 * The title of a home tab: either a plain title bar or a search field that opens the search
 * screen. One of the two shows at a time.
 */
public class HomeTitleLayout extends FrameLayout {
    private final TitleBarLayout titleBarLayout;
    private final TitleSearchFakeBinding searchBinding;

    public HomeTitleLayout(@NonNull Context context) {
        this(context, null);
    }

    public HomeTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        titleBarLayout = new TitleBarLayout(context);
        // Added before the inflation, so the search layout sits above it in the frame.
        addView(titleBarLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        searchBinding = TitleSearchFakeBinding.inflate(LayoutInflater.from(context), this, true);
        showTitleBar();
    }

    @NonNull
    public TitleBarLayout getTitleBarLayout() {
        return titleBarLayout;
    }

    @NonNull
    public RelativeLayout getSearchLayout() {
        return searchBinding.rootView;
    }

    public void setSearchHint(@Nullable CharSequence hint) {
        searchBinding.searchTextView.setHint(hint);
    }

    /**
     * Each toggle sets both children, so exactly one of them is visible after either call.
     */
    public void showSearch() {
        titleBarLayout.setVisibility(GONE);
        searchBinding.rootView.setVisibility(VISIBLE);
    }

    public void showTitleBar() {
        titleBarLayout.setVisibility(VISIBLE);
        searchBinding.rootView.setVisibility(GONE);
    }
}
