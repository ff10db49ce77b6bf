package app.bag.item;

import android.os.Parcel;
import android.os.Parcelable;

import l.y2.u.k0;

import m.a.b.c_2;

import q.d.a.d_2;
import q.d.a.e_2;

@c_2
public /* data */ final class DiscountCodeItem implements Parcelable {

  @d_2
  public String code;
  public boolean open;

  public DiscountCodeItem(
      @d_2 String code,
      boolean open
  ) {
    super();
    this.code = code;
    this.open = open;
  }

  @d_2
  public final String getCode() {
    return code;
  }

  public final boolean isOpen() {
    return open;
  }

  public final void setCode(@d_2 String code) {
    k0.p(code, "<set-?>");
    this.code = code;
  }

  public final void setOpen(boolean open) {
    this.open = open;
  }

  @d_2
  public final String component1() {
    return getCode();
  }

  public final boolean component2() {
    return isOpen();
  }

  @d_2
  public final DiscountCodeItem copy(
      @d_2 String code,
      boolean open
  ) {
    k0.p(code, "code");
    return new DiscountCodeItem(
        code,
        open
    );
  }

  /**
   * Each set bit keeps the parent's value instead of the argument: bit 1 for code, bit 2 for open.
   * Mask 3 copies both from the parent, and mask 0 uses both arguments.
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

  @d_2
  public String toString() {
    return "DiscountCodeItem(code=" + getCode() + ", open=" + isOpen() + ')';
  }

  @Override
  public boolean equals(@e_2 Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DiscountCodeItem)) {
      return false;
    }
    DiscountCodeItem item = (DiscountCodeItem) other;
    return k0.g(code, item.code) && open == item.open;
  }

  @Override
  public int hashCode() {
    // Matches equals: the code hash times 31, plus 1 when open. A null code with open true hashes
    // to 1.
    int result = (code != null ? code.hashCode() : 0) * 31;
    return result + (open ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@d_2 Parcel parcel, int flags) {
    k0.p(parcel, "parcel");
    // The write order must match createFromParcel, which reads the string first and then the int.
    parcel.writeString(code);
    parcel.writeInt(open ? 1 : 0);
  }

  public static final Parcelable.Creator CREATOR = new DiscountCodeItemCreator();

  public static final class DiscountCodeItemCreator implements Parcelable.Creator {
    @d_2
    public final Object createFromParcel(@d_2 Parcel in) {
      k0.p(in, "in");
      // Any nonzero int reads as true. readString gives null if a null code was written.
      return new DiscountCodeItem(in.readString(), in.readInt() != 0);
    }

    @d_2
    public final Object[] newArray(int size) {
      return (Object[]) (new DiscountCodeItem[size]);
    }
  }
}
