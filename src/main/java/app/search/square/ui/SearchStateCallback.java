/*
 * Adapts a Kotlin one-argument function to the search state view's error-button listener, so a
 * lambda can handle error clicks.
 */
package app.search.square.ui;

import com.branebex.shopping.views.search.widget.SearchStateView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchStateCallback implements SearchStateView.ErrorButtonClickListener {
    public final Function1 callback;

    @Override
    public final void onErrorButtonClick(int i2) {
        Function1 function1 = this.callback;
        if (function1 != null) {
            Unit unit = (Unit) function1.invoke(Integer.valueOf(i2));
        }
    }

    public SearchStateCallback(Function1 function1) {
        this.callback = function1;
    }
}
