/*
 * Adapts a Kotlin function to the state view's error-button listener, passing it the clicked value
 * as an Integer.
 */
package app.home.category.fragment;

import com.branebex.shopping.views.home.category.widget.CategoryProductsStateView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryStateListener implements CategoryProductsStateView.ErrorButtonClickListener {
    public final Function1 callback;

    public CategoryStateListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorButtonClick(int it) {
        Function1 function = callback;
        // A null callback turns clicks into no-ops; the returned Unit is discarded.
        if (function != null) {
            Unit invoke = (Unit) function.invoke(Integer.valueOf(it));
        }
    }
}
