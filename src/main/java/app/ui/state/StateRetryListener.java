/*
 * Adapts a Kotlin function to the state view's error-click callback by passing the clicked error
 * type to it; a null result from that function raises an exception.
 */
package app.ui.state;

import com.branebex.shopping.widget.SimpleStateView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateRetryListener implements SimpleStateView.OnErrorClickListener {
    public final Function1<Integer, ?> retryAction;

    public StateRetryListener(Function1<Integer, ?> retryAction) {
        this.retryAction = retryAction;
    }

    @Override
    public final void onErrorClick(int type) {
        Intrinsics.checkNotNullExpressionValue(retryAction.invoke(type), "invoke(...)");
    }
}
