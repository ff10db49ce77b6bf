package app.chooser;

import d.b.h0;

/**
 * Items shown by ChooseItemDialog and ChoiceAdapter.
 */
public interface ChoosableItem {
    /**
     * Must not be null; it is set directly as the row text.
     */
    @h0
    String getLabel();

    /**
     * False disables the row, so the item cannot be selected.
     */
    boolean isAvailable();
}
