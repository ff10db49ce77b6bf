/*
 * A country turned into a chooser entry that carries its province options, a nesting level and the
 * language tag it was built for. BagMapper fills it through the no-argument constructor and the
 * setters.
 */
package app.address;

import app.region.model.Country;
import app.chooser.ChoosableItem;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocalizedCategory extends Country implements ChoosableItem {

  @Nullable
  public List<CategoryOption> children;

  public int level;

  @NotNull
  public String language;

  public LocalizedCategory(@Nullable List<CategoryOption> children, int level, @NotNull String language) {
    super();
    this.children = children;
    this.level = level;
    this.language = language;
  }

  /**
   * Starts with no children, level 0 and an empty language, so language is non-null even before
   * setLanguage runs.
   */
  public LocalizedCategory() {
    this(null, 0, "");
  }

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
    // Empty string when both names are missing, which keeps the @NotNull contract.
    return "";
  }

  @NotNull
  public final String getLanguage() {
    return language;
  }

  @Nullable
  public final List<CategoryOption> getChildren() {
    return children;
  }

  @Override
  public boolean isAvailable() {
    return true;
  }

  public final int getLevel() {
    return level;
  }

  public final void setLanguage(@NotNull String language) {
    this.language = language;
  }

  public final void setChildren(@Nullable List<CategoryOption> children) {
    this.children = children;
  }

  public final void setLevel(int level) {
    this.level = level;
  }

  /** The locale tag the names were loaded in; an address keeps it to pick its local names. */
  @NotNull
  public final String getAddressId() {
    // Returns the language field, the same value getLanguage gives.
    return language;
  }
}
