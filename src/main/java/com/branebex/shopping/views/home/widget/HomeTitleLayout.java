package com.branebex.shopping.views.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.branebex.shopping.widget.TitleBarLayout;

import app.ui.binding3.HomeTitleViewBinding;

/**
 * Title of the category tab (layout_home_title_view): either the title bar or a search field that
 * opens the search page, one shown at a time.
 */
public class HomeTitleLayout extends FrameLayout {

    private final HomeTitleViewBinding binding;

    public HomeTitleLayout(Context context) {
        this(context, null);
    }

    public HomeTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = HomeTitleViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public RelativeLayout getSearchLayout() {
        return binding.homeTitleSearchLayout.getRoot();
    }

    public void setSearchHint(CharSequence hint) {
        binding.homeTitleSearchLayout.searchTextView.setHint(hint);
    }

    public TitleBarLayout getTitleBarLayout() {
        return binding.homeTitleBarLayout;
    }

    public void showSearch() {
        getSearchLayout().setVisibility(VISIBLE);
        binding.homeTitleBarLayout.setVisibility(GONE);
    }

    public void showTitleBar() {
        binding.homeTitleBarLayout.setVisibility(VISIBLE);
        getSearchLayout().setVisibility(GONE);
    }
}
