/*
 * Lookup tables that map each ExpandedTextView.State ordinal to a fixed case number, COLLAPSED to
 * 1 and EXPANDED to 2, so that switches can branch on stable ints. The static block fills two
 * identical tables; any other state keeps 0.
 */
package app.ui.variant;

import com.branebex.shopping.widget.ExpandedTextView;

public final class ExpandedTextViewSwitchMap {
    public static final int[] $SwitchMap$com$branebex$shopping$widget$ExpandedTextView$State = new int[ExpandedTextView.State.values().length];
    /**
     * Not allocated at declaration; the static block creates it after the first table is filled.
     */
    public static final int[] $SwitchMap$com$branebex$shopping$widget$ExpandedTextView$State$;

    static {
        $SwitchMap$com$branebex$shopping$widget$ExpandedTextView$State[ExpandedTextView.State.COLLAPSED.ordinal()] = 1;
        $SwitchMap$com$branebex$shopping$widget$ExpandedTextView$State[ExpandedTextView.State.EXPANDED.ordinal()] = 2;
        $SwitchMap$com$branebex$shopping$widget$ExpandedTextView$State$ = new int[ExpandedTextView.State.values().length];
        $SwitchMap$com$branebex$shopping$widget$ExpandedTextView$State$[ExpandedTextView.State.COLLAPSED.ordinal()] = 1;
        $SwitchMap$com$branebex$shopping$widget$ExpandedTextView$State$[ExpandedTextView.State.EXPANDED.ordinal()] = 2;
    }
}
