package app.search.store;

import com.branebex.shopping.views.search.widget.SearchStateView;

import l.y2.t.l_2;

/**
 * Forwards the error button's index to the callback. A null callback ignores clicks.
 */
public final class IndexCallback implements SearchStateView.ErrorButtonClickListener {

    public final l_2 callback;

    @Override
    public final void onErrorButtonClick(int errorIndex) {
        l_2 function = this.callback;
        if (function != null) {
            function.V(errorIndex);
        }

    }

    public IndexCallback(l_2 callback) {
        this.callback = callback;
    }
}
