/*
 * Wraps a province as a chooser entry that is always available.
 */
package app.address;

import app.region.model.Province;
import app.chooser.ChoosableItem;
import org.jetbrains.annotations.NotNull;

public final class CategoryOption extends Province implements ChoosableItem {

  // Prefers the locale-specific name and falls back to the plain name.
  @NotNull
  @Override
  public String getLabel() {
    String name = getLocaleName();
    if (name != null && !name.isEmpty()) {
      return name;
    }
    name = getName();
    if (name != null && !name.isEmpty()) {
      return name;
    }
    // Empty string when both names are null or empty, so the label is never null.
    return "";
  }

  @Override
  public boolean isAvailable() {
    return true;
  }
}
