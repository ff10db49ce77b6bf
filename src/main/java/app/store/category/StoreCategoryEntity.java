/*
 * Holds one store category (id, name, parent id, position index) plus a selected flag, which is
 * the only field that can change after construction. Equality, hashing and the text form all read
 * all five fields, so calling setSelected changes what equals and hashCode return for the same
 * object. The mask-based constructor and copy$default rebuild an instance with some arguments
 * taken from defaults or from an existing one, and both end in the checked constructor.
 */
package app.store.category;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreCategoryEntity {
   @NotNull
   public final String id;
   @NotNull
   public final String name;
   @NotNull
   public final String parentId;
   public final int index;
   public boolean selected;

   /**
    * Null id, name or parentId fails here with an exception, so every instance holds three
    * non-null strings.
    */
   public StoreCategoryEntity(@NotNull String id, @NotNull String name, @NotNull String parentId, int index, boolean selected) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(parentId, "parentId");
      this.id = id;
      this.name = name;
      this.parentId = parentId;
      this.index = index;
      this.selected = selected;
   }

   @NotNull
   public final String getId() {
      return this.id;
   }

   public final int getIndex() {
      return this.index;
   }

   @NotNull
   public final String getName() {
      return this.name;
   }

   @NotNull
   public final String getParentId() {
      return this.parentId;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   /**
    * Because selected takes part in equals and hashCode, an instance already stored in a
    * hash-based collection will report a different hash after this call.
    */
   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   // Default-argument constructor: bit 0x10 in mask makes "selected" default to false.
   public StoreCategoryEntity(String id, String name, String parentId, int index, boolean selected, int mask, DefaultConstructorMarker marker) {
      // Only bit 0x10 is read, so id, name, parentId and index always pass through unchanged
      // whatever the other mask bits are.
      this(id, name, parentId, index, (mask & 0x10) != 0 ? false : selected);
   }

   /**
    * Each set bit takes that field from source instead of the argument: 1 id, 2 name, 4 parentId,
    * 8 index, 16 selected; marker is not read. With mask 15, the first four come from source and
    * only the passed selected is used, giving a copy that differs only in selection.
    */
   public static StoreCategoryEntity copy$default(StoreCategoryEntity source, String id, String name, String parentId, int index, boolean selected, int mask, Object marker) {
      if ((mask & 1) != 0) {
         id = source.id;
      }

      if ((mask & 2) != 0) {
         name = source.name;
      }

      if ((mask & 4) != 0) {
         parentId = source.parentId;
      }

      if ((mask & 8) != 0) {
         index = source.index;
      }

      if ((mask & 16) != 0) {
         selected = source.selected;
      }

      // Going through copy means any replacement strings that were passed in still get the
      // non-null checks.
      return source.copy(id, name, parentId, index, selected);
   }

   /**
    * The componentN methods return the fields in constructor order, 1 id through 5 selected, for
    * positional destructuring.
    */
   @NotNull
   public final String component1() {
      return this.id;
   }

   @NotNull
   public final String component2() {
      return this.name;
   }

   @NotNull
   public final String component3() {
      return this.parentId;
   }

   public final int component4() {
      return this.index;
   }

   public final boolean component5() {
      return this.selected;
   }

   @NotNull
   public final StoreCategoryEntity copy(@NotNull String id, @NotNull String name, @NotNull String parentId, int index, boolean selected) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(parentId, "parentId");
      return new StoreCategoryEntity(id, name, parentId, index, selected);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Identity short-circuits to true; otherwise all five fields must match, with strings
      // compared by value through areEqual.
      if (this != other) {
         if (other instanceof StoreCategoryEntity) {
            StoreCategoryEntity entity = (StoreCategoryEntity) other;
            if (Intrinsics.areEqual(this.id, entity.id)
               && Intrinsics.areEqual(this.name, entity.name)
               && Intrinsics.areEqual(this.parentId, entity.parentId)
               && this.index == entity.index
               && this.selected == entity.selected) {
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
      if (this.id != null) {
         hash = this.id.hashCode();
      } else {
         hash = 0;
      }

      // Computes ((((h(id)*31 + h(name))*31 + h(parentId))*31 + index)*31 + selectedBit, wrapping
      // on int overflow. With string hashes 1, 2, 3, index 4 and selected true: 31, 1023, 31806,
      // 31810, 986110, and the result is 986111.
      int result = hash * 31;
      if (this.name != null) {
         hash = this.name.hashCode();
      } else {
         hash = 0;
      }

      result = (result + hash) * 31;
      if (this.parentId != null) {
         hash = this.parentId.hashCode();
      } else {
         hash = 0;
      }

      int selectedHash = this.selected ? 1 : 0;
      return ((result + hash) * 31 + this.index) * 31 + selectedHash;
   }

   @Override
   @NotNull
   public String toString() {
      // Produces text such as StoreCategoryEntity(id=a, name=b, parentId=c, index=0,
      // selected=false).
      StringBuilder builder = new StringBuilder();
      builder.append("StoreCategoryEntity(id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", parentId=");
      builder.append(this.parentId);
      builder.append(", index=");
      builder.append(this.index);
      builder.append(", selected=");
      builder.append(this.selected);
      builder.append(")");
      return builder.toString();
   }
}
