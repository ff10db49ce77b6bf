/*
 * The contract for chooser rows: a non-null label and whether the row can be picked.
 */
package app.chooser;

import androidx.annotation.NonNull;

public interface ChoosableItem {
    @NonNull
    String getLabel();

    boolean isAvailable();
}
