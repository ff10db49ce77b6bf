/*
 * Gives each constant of FavouriteListFragment.Mode and of CommonStateView.State a fixed case
 * number starting at 1, filled once in the static initializer. A switch indexes these arrays with
 * the constant's ordinal() and branches on the stored number.
 */
package app.favourite.list;

import com.branebex.shopping.widget.CommonStateView;

// Ordinal-to-case tables used by switch statements over these enums.
public final class SwitchMaps
{
    /**
     * Sized by the number of Mode constants; any constant not assigned below keeps 0.
     */
    public static final int[] $SwitchMap$app$favourite$FavouritePage$Mode = new int[FavouriteListFragment.Mode.values().length];
    public static final int[] $SwitchMap$app$favourite$FavouritePage$Mode$;
    public static final int[] $SwitchMap$com$branebex$shopping$widget$CommonStateView$State;

    static
    {
        $SwitchMap$app$favourite$FavouritePage$Mode[FavouriteListFragment.Mode.List.ordinal()] = 1;
        $SwitchMap$app$favourite$FavouritePage$Mode[FavouriteListFragment.Mode.Select.ordinal()] = 2;
        // Second Mode table with the same contents as the first: List maps to 1 and Select to 2.
        $SwitchMap$app$favourite$FavouritePage$Mode$ = new int[FavouriteListFragment.Mode.values().length];
        $SwitchMap$app$favourite$FavouritePage$Mode$[FavouriteListFragment.Mode.List.ordinal()] = 1;
        $SwitchMap$app$favourite$FavouritePage$Mode$[FavouriteListFragment.Mode.Select.ordinal()] = 2;
        // Default maps to 1, Loading to 2, Empty to 3 and Error to 4.
        $SwitchMap$com$branebex$shopping$widget$CommonStateView$State = new int[CommonStateView.State.values().length];
        $SwitchMap$com$branebex$shopping$widget$CommonStateView$State[CommonStateView.State.Default.ordinal()] = 1;
        $SwitchMap$com$branebex$shopping$widget$CommonStateView$State[CommonStateView.State.Loading.ordinal()] = 2;
        $SwitchMap$com$branebex$shopping$widget$CommonStateView$State[CommonStateView.State.Empty.ordinal()] = 3;
        $SwitchMap$com$branebex$shopping$widget$CommonStateView$State[CommonStateView.State.Error.ordinal()] = 4;
    }
}
