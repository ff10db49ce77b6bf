/*
 * Immutable category entry of three strings (id, name and parent id) read from JSON, with
 * value-based equals, hashCode, copy and toString over all three fields.
 */
package f.c.d.d.b.store;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreCategoryData {
   /**
    * The fields are marked NotNull, but nothing here checks it; Gson can leave them null when a
    * key is missing, which is why equals and hashCode still handle null per field.
    */
   @SerializedName("id")
   @NotNull
   public final String id;
   @SerializedName("name")
   @NotNull
   public final String name;
   @SerializedName("parent_id")
   @NotNull
   public final String parentId;

   public StoreCategoryData(@NotNull String id, @NotNull String name, @NotNull String parentId) {
      this.id = id;
      this.name = name;
      this.parentId = parentId;
   }

   @NotNull
   public final String getId() {
      return this.id;
   }

   @NotNull
   public final String getName() {
      return this.name;
   }

   @NotNull
   public final String getParentId() {
      return this.parentId;
   }

   @NotNull
   public final StoreCategoryData copy(@NotNull String id, @NotNull String name, @NotNull String parentId) {
      return new StoreCategoryData(id, name, parentId);
   }

   /**
    * Uses Intrinsics.areEqual per field, so the comparison stays null-safe even if a field came
    * back null from deserialization.
    */
   public boolean equals(@Nullable Object other) {
      if(this != other) {
         if(other instanceof StoreCategoryData) {
            StoreCategoryData result = (StoreCategoryData)other;
            if(Intrinsics.areEqual(this.id, result.id) && Intrinsics.areEqual(this.name, result.name) && Intrinsics.areEqual(this.parentId, result.parentId)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Same 31-multiplier scheme as the other result types, with 0 for null: id "a" (97), name "b"
    * (98) and parent id "c" (99) give (97 * 31 + 98) * 31 + 99 = 96354.
    */
   public int hashCode() {
      String value = this.id;
      int parentIdHash = 0;
      int idHash;
      if(value != null) {
         idHash = value.hashCode();
      } else {
         idHash = 0;
      }

      value = this.name;
      int nameHash;
      if(value != null) {
         nameHash = value.hashCode();
      } else {
         nameHash = 0;
      }

      value = this.parentId;
      if(value != null) {
         parentIdHash = value.hashCode();
      }

      return (idHash * 31 + nameHash) * 31 + parentIdHash;
   }

   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("StoreCategoryData(id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", parentId=");
      builder.append(this.parentId);
      builder.append(")");
      return builder.toString();
   }
}
