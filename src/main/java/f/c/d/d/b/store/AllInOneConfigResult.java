/*
 * Immutable value holding four optional strings (a name, description, logo and store URL), each
 * read from the JSON key given in its SerializedName. Equality, hashing and copy all work over the
 * same four fields, so two instances with matching strings or matching nulls are interchangeable
 * as keys or in comparisons.
 */
package f.c.d.d.b.store;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AllInOneConfigResult {
   @SerializedName("name")
   @Nullable
   public final String name;
   @SerializedName("description")
   @Nullable
   public final String description;
   @SerializedName("logo")
   @Nullable
   public final String logo;
   @SerializedName("store_url")
   @Nullable
   public final String storeUrl;

   public AllInOneConfigResult(@Nullable String name, @Nullable String description, @Nullable String logo, @Nullable String storeUrl) {
      this.name = name;
      this.description = description;
      this.logo = logo;
      this.storeUrl = storeUrl;
   }

   @Nullable
   public final String getDescription() {
      return this.description;
   }

   @Nullable
   public final String getLogo() {
      return this.logo;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   @Nullable
   public final String getStoreUrl() {
      return this.storeUrl;
   }

   @NotNull
   public final AllInOneConfigResult copy(@Nullable String name, @Nullable String description, @Nullable String logo, @Nullable String storeUrl) {
      return new AllInOneConfigResult(name, description, logo, storeUrl);
   }

   /**
    * Compares field by field with Intrinsics.areEqual, which treats two nulls as equal and
    * otherwise calls equals on the first value; the identity check short-circuits the same-object
    * case.
    */
   public boolean equals(@Nullable Object other) {
      if(this != other) {
         if(other instanceof AllInOneConfigResult) {
            AllInOneConfigResult result = (AllInOneConfigResult)other;
            if(Intrinsics.areEqual(this.name, result.name) && Intrinsics.areEqual(this.description, result.description) && Intrinsics.areEqual(this.logo, result.logo) && Intrinsics.areEqual(this.storeUrl, result.storeUrl)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Combines the four string hashes in declaration order with multiplier 31, using 0 for null;
    * for example name "a" (hash 97) with the rest null gives 97 * 31 * 31 * 31 = 2889727. Int
    * arithmetic wraps silently on overflow.
    */
   public int hashCode() {
      String value = this.name;
      int storeUrlHash = 0;
      int nameHash;
      if(value != null) {
         nameHash = value.hashCode();
      } else {
         nameHash = 0;
      }

      value = this.description;
      int descriptionHash;
      if(value != null) {
         descriptionHash = value.hashCode();
      } else {
         descriptionHash = 0;
      }

      String logo = this.logo;
      int logoHash;
      if(logo != null) {
         logoHash = logo.hashCode();
      } else {
         logoHash = 0;
      }

      String storeUrl = this.storeUrl;
      if(storeUrl != null) {
         storeUrlHash = storeUrl.hashCode();
      }

      return ((nameHash * 31 + descriptionHash) * 31 + logoHash) * 31 + storeUrlHash;
   }

   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AllInOneConfigResult(name=");
      builder.append(this.name);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", logo=");
      builder.append(this.logo);
      builder.append(", url=");
      builder.append(this.storeUrl);
      builder.append(")");
      return builder.toString();
   }
}
