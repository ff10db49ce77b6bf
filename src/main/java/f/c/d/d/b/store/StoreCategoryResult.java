/*
 * Immutable wrapper around the category list from the "categories" JSON key, with value-based
 * equals, hashCode, copy and toString over that one field.
 */
package f.c.d.d.b.store;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreCategoryResult {
   @SerializedName("categories")
   @Nullable
   public final List<StoreCategoryData> categories;

   /**
    * The list is stored by reference, so the caller and this object share it.
    */
   public StoreCategoryResult(@Nullable List<StoreCategoryData> categories) {
      this.categories = categories;
   }

   @Nullable
   public final List<StoreCategoryData> getCategories() {
      return this.categories;
   }

   @NotNull
   public final StoreCategoryResult copy(@Nullable List<StoreCategoryData> categories) {
      return new StoreCategoryResult(categories);
   }

   public boolean equals(@Nullable Object other) {
      if(this != other) {
         if(other instanceof StoreCategoryResult) {
            StoreCategoryResult result = (StoreCategoryResult)other;
            if(Intrinsics.areEqual(this.categories, result.categories)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * The hash is just the list's hash, or 0 when the list is null; an empty list hashes to 1 under
    * List.hashCode, so it stays distinct from null.
    */
   public int hashCode() {
      List categories = this.categories;
      int categoriesHash;
      if(categories != null) {
         categoriesHash = categories.hashCode();
      } else {
         categoriesHash = 0;
      }

      return categoriesHash;
   }

   @NotNull
   public String toString() {
      return new StringBuilder("StoreCategoryResult(categoryList=").append(this.categories).append(")").toString();
   }
}
