/*
 * Forwards the index of a clicked error button from SearchStateView to a Kotlin function, doing
 * nothing when no function was given.
 */
package app.search.store;

import com.branebex.shopping.views.search.widget.SearchStateView;

import kotlin.jvm.functions.Function1;

public final class IndexCallback implements SearchStateView.ErrorButtonClickListener {

    public final Function1 callback;

    @Override
    public final void onErrorButtonClick(int errorIndex) {
        Function1 function = this.callback;
        if (function != null) {
            function.invoke(errorIndex);
        }

    }

    public IndexCallback(Function1 callback) {
        this.callback = callback;
    }
}
