/*
 * Parcelable value that holds a discount code string and an open flag, with Kotlin data-class
 * style members: componentN accessors, copy, a mask-driven copy helper, and equals and hashCode
 * over both fields. The parcel is written as code first, then open as an int, and CREATOR reads
 * them back in that order.
 */
package app.bag.item;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public /* data */ final class DiscountCodeItem implements Parcelable {

  @NotNull
  public String code;
  public boolean open;

  public DiscountCodeItem(
      @NotNull String code,
      boolean open
  ) {
    super();
    this.code = code;
    this.open = open;
  }

  @NotNull
  public final String getCode() {
    return code;
  }

  public final boolean isOpen() {
    return open;
  }

  public final void setCode(@NotNull String code) {
    // Rejects null with Kotlin's parameter check; the constructor and createFromParcel do not
    // check code.
    Intrinsics.checkNotNullParameter(code, "<set-?>");
    this.code = code;
  }

  public final void setOpen(boolean open) {
    this.open = open;
  }

  @NotNull
  public final String component1() {
    return getCode();
  }

  public final boolean component2() {
    return isOpen();
  }

  @NotNull
  public final DiscountCodeItem copy(
      @NotNull String code,
      boolean open
  ) {
    Intrinsics.checkNotNullParameter(code, "code");
    return new DiscountCodeItem(
        code,
        open
    );
  }

  /**
   * Bit 1 of mask keeps parent's code and bit 2 keeps parent's open. For example, mask 3 returns a
   * copy equal to parent whatever arguments are passed, and mask 0 uses both arguments as given.
   */
  public static DiscountCodeItem copyDefault$default(DiscountCodeItem parent, String code, boolean open, int mask, Object marker) {
    if ((mask & 1) != 0) {
      code = parent.getCode();
    }

    if ((mask & 2) != 0) {
      open = parent.isOpen();
    }

    return parent.copy(
        code,
        open
    );
  }

  @NotNull
  public String toString() {
    return "DiscountCodeItem(code=" + getCode() + ", open=" + isOpen() + ')';
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DiscountCodeItem)) {
      return false;
    }
    DiscountCodeItem item = (DiscountCodeItem) other;
    return Intrinsics.areEqual(code, item.code) && open == item.open;
  }

  @Override
  public int hashCode() {
    // Result is code's hash times 31, plus 1 when open and 0 when closed; a null code counts as
    // hash 0, so (null, true) hashes to 1.
    int result = (code != null ? code.hashCode() : 0) * 31;
    return result + (open ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeString(code);
    // open is written as 1 or 0; createFromParcel treats any nonzero int as true and must read in
    // this same order.
    parcel.writeInt(open ? 1 : 0);
  }

  public static final Parcelable.Creator CREATOR = new DiscountCodeItemCreator();

  public static final class DiscountCodeItemCreator implements Parcelable.Creator {
    @NotNull
    public final Object createFromParcel(@NotNull Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      return new DiscountCodeItem(in.readString(), in.readInt() != 0);
    }

    @NotNull
    public final Object[] newArray(int size) {
      return (Object[]) (new DiscountCodeItem[size]);
    }
  }
}
