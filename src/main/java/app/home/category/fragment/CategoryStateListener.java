package app.home.category.fragment;

import com.branebex.shopping.views.home.category.widget.CategoryProductsStateView;

import l.g2;
import l.y2.t.l_2;

public final class CategoryStateListener implements CategoryProductsStateView.ErrorButtonClickListener {
    public final l_2 callback;

    public CategoryStateListener(l_2 $callback) {
        this.callback = $callback;
    }

    @Override
    public final void onStateSelected(int it) {
        // With a null callback taps are ignored. The callback's result is discarded.
        l_2 function = callback;
        if (function != null) {
            g2 invoke = (g2) function.V(Integer.valueOf(it));
        }
    }
}
