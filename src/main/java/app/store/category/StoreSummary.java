/*
 * Adds a mutable enabled flag to StoreEntity, passing every other store attribute to the
 * superclass constructor. A mask-based constructor fills unspecified optional arguments with
 * defaults before calling the full constructor.
 */
package app.store.category;

import java.util.List;

import app.nav.tabs.mapper.StoreEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreSummary extends StoreEntity {
   public boolean enabled;

   // Default-argument constructor: each set bit in mask replaces the matching argument with its default value.
   public StoreSummary(
      String storeId,
      String storeName,
      String storeUrl,
      String storeType,
      String storePlatform,
      String description,
      String logoUrl,
      String countryCode,
      String currencyCode,
      String languageCode,
      List categories,
      int priority,
      boolean enabled,
      int mask,
      DefaultConstructorMarker marker
   ) {
      // The five leading strings are never replaced because bits 0x1 to 0x10 are not read. Bits
      // 0x20 to 0x400 null out description through categories, 0x800 sets priority to -1, and
      // 0x1000 sets enabled to false. For example, mask 0x1800 yields priority -1 and enabled
      // false with all other arguments kept.
      this(storeId, storeName, storeUrl, storeType, storePlatform,
         (mask & 0x20) != 0 ? null : description,
         (mask & 0x40) != 0 ? null : logoUrl,
         (mask & 0x80) != 0 ? null : countryCode,
         (mask & 0x100) != 0 ? null : currencyCode,
         (mask & 0x200) != 0 ? null : languageCode,
         (mask & 0x400) != 0 ? null : categories,
         (mask & 0x800) != 0 ? -1 : priority,
         (mask & 0x1000) != 0 ? false : enabled);
   }

   public final boolean getEnabled() {
      return this.enabled;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public StoreSummary(
      @NotNull String storeId,
      @NotNull String storeName,
      @NotNull String storeUrl,
      @NotNull String storeType,
      @NotNull String storePlatform,
      @Nullable String description,
      @Nullable String logoUrl,
      @Nullable String countryCode,
      @Nullable String currencyCode,
      @Nullable String languageCode,
      @Nullable List<String> categories,
      int priority,
      boolean enabled
   ) {
      // The fixed trailing arguments (null, 4096, null) are the same for every StoreSummary, and
      // enabled is not among the values passed up.
      super(storeId, storeName, storeUrl, storeType, storePlatform, description, logoUrl, countryCode, currencyCode, languageCode, categories, priority, null, 4096, null);
      // enabled lives only in this subclass and can be changed later through setEnabled.
      this.enabled = enabled;
   }
}
