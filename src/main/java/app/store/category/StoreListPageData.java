/*
 * Carries one page of stores for a category: the category id, a nullable list of StoreEntity and
 * whether a further page follows. It follows the same value pattern as the category entity, with a
 * checked constructor, mask-driven copy$default, positional components and field-wise equals and
 * hashCode. A nested Companion, reached through the static Companion field, builds a blank page.
 */
package app.store.category;

import java.util.List;

import app.nav.tabs.mapper.StoreEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreListPageData {
   public static final Companion Companion = new Companion(null);
   @NotNull
   public final String categoryId;
   @Nullable
   public final List<StoreEntity> storeList;
   public final boolean hasNextPage;

   /**
    * Only categoryId is null-checked; storeList may be null. The list reference is stored as given
    * rather than copied, so later changes the caller makes to that list show through this object.
    */
   public StoreListPageData(@NotNull String categoryId, @Nullable List<? extends StoreEntity> storeList, boolean hasNextPage) {
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      this.categoryId = categoryId;
      this.storeList = (List<StoreEntity>) storeList;
      this.hasNextPage = hasNextPage;
   }

   @NotNull
   public final String getCategoryId() {
      return this.categoryId;
   }

   public final boolean getHasNextPage() {
      return this.hasNextPage;
   }

   @Nullable
   public final List<StoreEntity> getStoreList() {
      return this.storeList;
   }

   /**
    * Mask bits pick fields from source: 1 categoryId, 2 storeList, 4 hasNextPage. With mask 3, the
    * category and list are kept and only the passed hasNextPage is used.
    */
   public static StoreListPageData copy$default(StoreListPageData source, String categoryId, List storeList, boolean hasNextPage, int mask, Object marker) {
      if ((mask & 1) != 0) {
         categoryId = source.categoryId;
      }

      if ((mask & 2) != 0) {
         storeList = source.storeList;
      }

      if ((mask & 4) != 0) {
         hasNextPage = source.hasNextPage;
      }

      return source.copy(categoryId, storeList, hasNextPage);
   }

   @NotNull
   public final String component1() {
      return this.categoryId;
   }

   @Nullable
   public final List<StoreEntity> component2() {
      return this.storeList;
   }

   public final boolean component3() {
      return this.hasNextPage;
   }

   @NotNull
   public final StoreListPageData copy(@NotNull String categoryId, @Nullable List<? extends StoreEntity> storeList, boolean hasNextPage) {
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      return new StoreListPageData(categoryId, storeList, hasNextPage);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof StoreListPageData) {
            StoreListPageData data = (StoreListPageData) other;
            // Lists are compared with their own equals, element by element for standard lists. A
            // null list matches only another null list.
            if (Intrinsics.areEqual(this.categoryId, data.categoryId)
               && Intrinsics.areEqual(this.storeList, data.storeList)
               && this.hasNextPage == data.hasNextPage) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int hash;
      if (this.categoryId != null) {
         hash = this.categoryId.hashCode();
      } else {
         hash = 0;
      }

      // Computes (h(categoryId)*31 + h(storeList))*31 + nextPageBit, where a null list counts as
      // 0. With a category hash of 5, a null list and hasNextPage true: 155, 4805, and the result
      // is 4806.
      int result = hash * 31;
      if (this.storeList != null) {
         hash = this.storeList.hashCode();
      } else {
         hash = 0;
      }

      result = (result + hash) * 31;
      int nextPageHash = this.hasNextPage ? 1 : 0;
      return result + nextPageHash;
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("StoreListPageData(categoryId=");
      builder.append(this.categoryId);
      builder.append(", storeList=");
      builder.append(this.storeList);
      builder.append(", hasNextPage=");
      builder.append(this.hasNextPage);
      builder.append(")");
      return builder.toString();
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final StoreListPageData empty() {
         return new StoreListPageData("", null, false);
      }

      /**
       * The marker argument is ignored; this is the constructor used by the static Companion field
       * with null.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
