/*
 * Mutable address record that screens read and write field by field, and that Android can pass
 * between components as a Parcelable. Several accessor pairs share one backing field, so
 * setCountryId and setCountryCode, or setProvinceName and setProvince, change the same value. The
 * display getters choose between a local-language province or district name and the plain one by
 * comparing the address locale with the system locale tag from CountryRepository. writeToParcel
 * and AddressCreator must keep one field order: the eighteen constructor values first, then
 * countryCode, provinceCode, email, region and label, which no constructor sets.
 */
package app.address;

import android.os.Parcel;
import android.os.Parcelable;

import app.countries.CountryRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Address implements Parcelable {
  /**
   * Android uses this creator to rebuild an Address from a Parcel, and it reads the values in
   * exactly the order writeToParcel writes them.
   */
  public static final Parcelable.Creator CREATOR = new AddressCreator();
  @Nullable
  public Long id;
  @Nullable
  public String firstName;
  @Nullable
  public String lastName;
  @Nullable
  public String company;
  @Nullable
  public String addressLine1;
  @Nullable
  public String addressLine2;
  @Nullable
  public String city;
  @Nullable
  public String province;
  @Nullable
  public String provinceLocal;
  @Nullable
  public String postcode;
  @Nullable
  public String district;
  @Nullable
  public String districtLocal;
  @Nullable
  public String districtCode;
  @Nullable
  public String country;
  @Nullable
  public String phone;
  /**
   * Checkbox state that the list adapter shows when it is selectable; it travels through the
   * parcel as an int 1 or 0.
   */
  public boolean selected;
  /**
   * Whether the row's swipe menu is open; the list adapter keeps this in step with its swipe
   * layouts so that a recycled row is rebound in the same state.
   */
  public boolean swipeOpened;
  /**
   * Compared with the system locale tag to decide whether provinceLocal and districtLocal are
   * shown; setAddressId and setLocale both write it.
   */
  @Nullable
  public String locale;
  /**
   * Not a constructor parameter, so it stays null until a setter or the parcel creator fills it;
   * getCountryId and getCountryCode both read this field.
   */
  @Nullable
  public String countryCode;
  /**
   * Also outside the constructor; setProvinceId and setProvinceCode both write it.
   */
  @Nullable
  public String provinceCode;
  /**
   * This field, region and label are also outside the constructor, and the parcel writes them
   * after provinceCode, in that order.
   */
  @Nullable
  public String email;
  @Nullable
  public String region;
  @Nullable
  public String label;

  // The names the editor, the mapper and the checkout use: address lines, zip, the country and
  // province by name and code (a code is also the id the pickers give), and the locale tag of
  // the picked names (addressId).

  @Nullable
  public final String getAddress1() {
    return addressLine1;
  }

  public final void setAddress1(@Nullable String value) {
    addressLine1 = value;
  }

  @Nullable
  public final String getAddress2() {
    return addressLine2;
  }

  public final void setAddress2(@Nullable String value) {
    addressLine2 = value;
  }

  @Nullable
  public final String getZip() {
    return postcode;
  }

  public final void setZip(@Nullable String value) {
    postcode = value;
  }

  @Nullable
  public final String getAddressId() {
    return locale;
  }

  public final void setAddressId(@Nullable String value) {
    locale = value;
  }

  @Nullable
  public final String getCountryName() {
    return country;
  }

  /**
   * Writes country, the same field that setCountry writes.
   */
  public final void setCountryName(@Nullable String value) {
    country = value;
  }

  @Nullable
  public final String getCountryId() {
    return countryCode;
  }

  public final void setCountryId(@Nullable String value) {
    countryCode = value;
  }

  @Nullable
  public final String getCountryCode() {
    return countryCode;
  }

  public final void setCountryCode(@Nullable String value) {
    countryCode = value;
  }

  /**
   * True only when the country name and its code are both non-null and non-empty; a name with a
   * null or empty code gives false.
   */
  public final boolean hasCountry() {
    return country != null && country.length() != 0 && countryCode != null && countryCode.length() != 0;
  }

  @NotNull
  public final String getCountryLabel() {
    // Never returns null: a missing country name becomes the empty string.
    return country != null ? country : "";
  }

  @Nullable
  public final String getProvinceName() {
    return province;
  }

  /**
   * Writes province, the same field as setProvince, so a call to either one overwrites the other.
   */
  public final void setProvinceName(@Nullable String value) {
    province = value;
  }

  @Nullable
  public final String getProvinceId() {
    return provinceCode;
  }

  public final void setProvinceId(@Nullable String value) {
    provinceCode = value;
  }

  @Nullable
  public final String getProvinceCode() {
    return provinceCode;
  }

  public final void setProvinceCode(@Nullable String value) {
    provinceCode = value;
  }

  public final boolean hasProvince() {
    return province != null && province.length() != 0 && provinceCode != null && provinceCode.length() != 0;
  }

  @NotNull
  public final String getProvinceLabel() {
    // Returns the same text as getDisplayProvince, so it follows the locale rule and does not
    // return province directly.
    return getDisplayProvince();
  }

  @Nullable
  public final String getEmail() {
    return email;
  }

  public final void setEmail(@Nullable String value) {
    email = value;
  }

  @Nullable
  public final String getRegion() {
    return region;
  }

  public final void setRegion(@Nullable String value) {
    region = value;
  }

  @Nullable
  public final String getLabel() {
    return label;
  }

  public final void setLabel(@Nullable String value) {
    label = value;
  }

  public final void setCompany(@Nullable String company) {
    this.company = company;
  }

  public final void setProvince(@Nullable String province) {
    this.province = province;
  }

  public final void setPostcode(@Nullable String postcode) {
    this.postcode = postcode;
  }

  public final void setProvinceLocal(@Nullable String provinceLocal) {
    this.provinceLocal = provinceLocal;
  }

  public final void setFirstName(@Nullable String firstName) {
    this.firstName = firstName;
  }

  public final void setLocale(@Nullable String locale) {
    this.locale = locale;
  }

  public final void setLastName(@Nullable String lastName) {
    this.lastName = lastName;
  }

  public final void setPhone(@Nullable String phone) {
    this.phone = phone;
  }

  public final void setDistrict(@Nullable String district) {
    this.district = district;
  }

  public final void setDistrictCode(@Nullable String districtCode) {
    this.districtCode = districtCode;
  }

  public final void setDistrictLocal(@Nullable String districtLocal) {
    this.districtLocal = districtLocal;
  }

  public final void setSelected(boolean selected) {
    this.selected = selected;
  }

  public final void setSwipeOpened(boolean swipeOpened) {
    this.swipeOpened = swipeOpened;
  }

  public final void setCountry(@Nullable String country) {
    this.country = country;
  }

  public final void setAddressLine1(@Nullable String addressLine1) {
    this.addressLine1 = addressLine1;
  }

  public final void setId(@Nullable Long id) {
    this.id = id;
  }

  public final void setAddressLine2(@Nullable String addressLine2) {
    this.addressLine2 = addressLine2;
  }

  public final void setCity(@Nullable String city) {
    this.city = city;
  }

  @Nullable
  public final String getAddressLine1() {
    return this.addressLine1;
  }

  @Nullable
  public final Long getId() {
    return this.id;
  }

  @Nullable
  public final String getAddressLine2() {
    return this.addressLine2;
  }

  @Nullable
  public final String getCity() {
    return this.city;
  }

  @Nullable
  public final String getCompany() {
    return this.company;
  }

  @Nullable
  public final String getProvince() {
    return this.province;
  }

  @Nullable
  public final String getPostcode() {
    return this.postcode;
  }

  @Nullable
  public final String getProvinceLocal() {
    return this.provinceLocal;
  }

  // Uses the local-language name when the address locale matches the current one and it is set.
  @NotNull
  public final String getDisplayProvince() {
    // Example: with system tag and locale both "fr-FR", provinceLocal "" and province "P", the
    // empty local name fails the length check and "P" is returned; with locale "en" the local name
    // is skipped even when it is set.
    boolean sameLocale = Intrinsics.areEqual(CountryRepository.Companion.getSystemLocaleTag(), this.locale);
    String display_province = "";
    if (sameLocale) {
      String provinceLocal = this.provinceLocal;
      if (provinceLocal != null && provinceLocal.length() != 0) {
        return provinceLocal;
      }
      String province = this.province;
      // Both branches end in this fallback, so a null province yields the empty string and the
      // method never returns null.
      return province != null ? province : display_province;
    }
    String province = this.province;
    return province != null ? province : display_province;
  }

  @Nullable
  public final String getFirstName() {
    return this.firstName;
  }

  @Nullable
  public final String getLocale() {
    return this.locale;
  }

  @Nullable
  public final String getLastName() {
    return this.lastName;
  }

  @Nullable
  public final String getPhone() {
    return this.phone;
  }

  @Nullable
  public final String getDistrict() {
    return this.district;
  }

  @Nullable
  public final String getDistrictCode() {
    return this.districtCode;
  }

  @Nullable
  public final String getDistrictLocal() {
    return this.districtLocal;
  }

  // Uses the local-language name when the address locale matches the current one and it is set.
  @NotNull
  public final String getDisplayDistrict() {
    // The same rule as for the province: with a matching locale, districtLocal "" and district
    // null, the result is "".
    boolean sameLocale = Intrinsics.areEqual(CountryRepository.Companion.getSystemLocaleTag(), this.locale);
    String display_district = "";
    if (sameLocale) {
      String districtLocal = this.districtLocal;
      if (districtLocal != null && districtLocal.length() != 0) {
        return districtLocal;
      }
      String district = this.district;
      return district != null ? district : display_district;
    }
    String district = this.district;
    return district != null ? district : display_district;
  }

  public final boolean isSelected() {
    return this.selected;
  }

  public final boolean isSwipeOpened() {
    return this.swipeOpened;
  }

  @Nullable
  public final String getCountry() {
    return this.country;
  }

  /**
   * True only when province and postcode are both non-null and non-empty. Each labelled block
   * breaks out on a filled value and otherwise falls through to return false, so the postcode is
   * checked only after the province has passed.
   */
  public final boolean hasProvinceAndPostcode() {
    boolean result;
    CharSequence text;
    boolean empty;
    provinceCheck: {
      text = this.province;
      if (text != null) {
        if (text.length() == 0) {
          empty = true;
        } else {
          empty = false;
        }

        if (!empty) {
          break provinceCheck;
        }
      }

      // A null or empty province reaches this point.
      result = false;
      return result;
    }

    postcodeCheck: {
      text = this.postcode;
      if (text != null) {
        if (text.length() == 0) {
          empty = true;
        } else {
          empty = false;
        }

        if (!empty) {
          break postcodeCheck;
        }
      }

      result = false;
      return result;
    }

    result = true;
    return result;
  }

  /**
   * Same shape as hasProvinceAndPostcode, applied to district and districtCode: a district "C"
   * with districtCode "" gives false.
   */
  public final boolean hasDistrictAndCode() {
    boolean result;
    CharSequence text;
    boolean empty;
    districtCheck: {
      text = this.district;
      if (text != null) {
        if (text.length() == 0) {
          empty = true;
        } else {
          empty = false;
        }

        if (!empty) {
          break districtCheck;
        }
      }

      result = false;
      return result;
    }

    codeCheck: {
      text = this.districtCode;
      if (text != null) {
        if (text.length() == 0) {
          empty = true;
        } else {
          empty = false;
        }

        if (!empty) {
          break codeCheck;
        }
      }

      result = false;
      return result;
    }

    result = true;
    return result;
  }

  /**
   * Stores the eighteen values as given; countryCode, provinceCode, email, region and label stay
   * null until they are set separately.
   */
  public Address(@Nullable Long id, @Nullable String firstName, @Nullable String lastName, @Nullable String company, @Nullable String addressLine1, @Nullable String addressLine2, @Nullable String city, @Nullable String province, @Nullable String provinceLocal, @Nullable String postcode, @Nullable String district, @Nullable String districtLocal, @Nullable String districtCode, @Nullable String country, @Nullable String phone, boolean selected, boolean swipeOpened, @Nullable String locale) {
    this.id = id;
    this.firstName = firstName;
    this.lastName = lastName;
    this.company = company;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.city = city;
    this.province = province;
    this.provinceLocal = provinceLocal;
    this.postcode = postcode;
    this.district = district;
    this.districtLocal = districtLocal;
    this.districtCode = districtCode;
    this.country = country;
    this.phone = phone;
    this.selected = selected;
    this.swipeOpened = swipeOpened;
    this.locale = locale;
  }

  // Default-arguments constructor: each set bit in mask replaces the matching argument with its default.
  public Address(Long id, String firstName, String lastName, String company, String addressLine1, String addressLine2, String city, String province, String provinceLocal, String postcode, String district, String districtLocal, String districtCode, String country, String phone, boolean selected, boolean swipeOpened, String locale, int mask, DefaultConstructorMarker marker) {
    // Bit n covers the n-th parameter, from id at bit 0 to locale at bit 17, so mask 0x6 nulls
    // firstName and lastName and keeps the rest; the marker argument is never read.
    this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : firstName, (mask & 4) != 0 ? null : lastName,
        (mask & 0x8) != 0 ? null : company, (mask & 0x10) != 0 ? null : addressLine1,
        (mask & 0x20) != 0 ? null : addressLine2, (mask & 0x40) != 0 ? null : city,
        (mask & 0x80) != 0 ? null : province, (mask & 0x100) != 0 ? null : provinceLocal,
        (mask & 0x200) != 0 ? null : postcode, (mask & 0x400) != 0 ? null : district,
        (mask & 0x800) != 0 ? null : districtLocal, (mask & 0x1000) != 0 ? null : districtCode,
        (mask & 0x2000) != 0 ? null : country, (mask & 0x4000) != 0 ? null : phone,
        (mask & 0x8000) != 0 ? false : selected, (mask & 0x10000) != 0 ? false : swipeOpened,
        (mask & 0x20000) != 0 ? null : locale);
  }

  public Address() {
    // 262143 is 0x3FFFF, with all 18 low bits set, so every field gets its default: null for id
    // and the strings, false for both flags.
    this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, 262143, null);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    // A nullable Long cannot be written directly, so an int 1 followed by the long marks a present
    // id and a lone int 0 marks null; the creator reads the flag first to know whether a long
    // follows.
    Long id = this.id;
    if (id != null) {
      parcel.writeInt(1);
      parcel.writeLong(id);
    } else {
      parcel.writeInt(0);
    }

    // The strings follow in constructor parameter order, so the creator can pass its reads
    // straight into the constructor.
    parcel.writeString(this.firstName);
    parcel.writeString(this.lastName);
    parcel.writeString(this.company);
    parcel.writeString(this.addressLine1);
    parcel.writeString(this.addressLine2);
    parcel.writeString(this.city);
    parcel.writeString(this.province);
    parcel.writeString(this.provinceLocal);
    parcel.writeString(this.postcode);
    parcel.writeString(this.district);
    parcel.writeString(this.districtLocal);
    parcel.writeString(this.districtCode);
    parcel.writeString(this.country);
    parcel.writeString(this.phone);
    // Booleans are written as ints, 1 for true and 0 for false.
    int flag;
    if (this.selected) {
      flag = 1;
    } else {
      flag = 0;
    }

    parcel.writeInt(flag);
    if (this.swipeOpened) {
      flag = 1;
    } else {
      flag = 0;
    }

    parcel.writeInt(flag);
    parcel.writeString(this.locale);
    // These five fields are not constructor parameters; they must stay after locale and in this
    // order to match the assignments in createFromParcel.
    parcel.writeString(this.countryCode);
    parcel.writeString(this.provinceCode);
    parcel.writeString(this.email);
    parcel.writeString(this.region);
    parcel.writeString(this.label);
  }

  public static final class AddressCreator implements Parcelable.Creator {
    @Override
    @NotNull
    public final Object createFromParcel(@NotNull Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      // Java evaluates arguments from left to right, so the reads run in the order writeToParcel
      // wrote them: the id flag and long, fourteen strings, two int flags, then locale.
      Address address = new Address(in.readInt() != 0 ? Long.valueOf(in.readLong()) : (Long)null, in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0, in.readString());
      // The remaining five values are read after construction and assigned directly, in the order
      // they were appended.
      address.countryCode = in.readString();
      address.provinceCode = in.readString();
      address.email = in.readString();
      address.region = in.readString();
      address.label = in.readString();
      return address;
    }

    @Override
    @NotNull
    public final Object[] newArray(int size) {
      // A typed array as the Parcelable.Creator contract requires; every entry starts as null.
      return new Address[size];
    }
  }
}
