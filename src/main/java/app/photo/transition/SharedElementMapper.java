/*
 * Overrides shared-element mapping so that a transition uses at most one shared element. The names
 * and views the framework proposes are discarded and replaced by the pair stored with
 * setTransition.
 */
package app.photo.transition;

import android.view.View;

import androidx.core.app.SharedElementCallback;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SharedElementMapper extends SharedElementCallback {
    public String transitionName;
    public View transitionView;

    @Override
    public void onMapSharedElements(@NotNull List<String> names, @NotNull Map<String, View> sharedElements) {
        names.clear();
        sharedElements.clear();

        final String name = transitionName;
        final View view = transitionView;

        // The pair is added only when the name is non-empty and the view is non-null. Otherwise
        // the transition runs with no shared elements.
        if ((name != null && name.length() != 0 ? 0 : 1) == 0) {
            if (view != null) {
                names.add(name);
                sharedElements.put(name, view);
            }
        }
    }

    public final void setTransition(@NotNull String transitionName, @NotNull View transitionView) {
        this.transitionName = transitionName;
        this.transitionView = transitionView;
    }
}
