/*
 * Carries four address strings, id, name, phone and country code, across Android Parcel
 * boundaries. writeToParcel writes them in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package app.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AddressParcel implements Parcelable {

    public @NonNull String id;
    public @NonNull String name;
    public @NonNull String phone;
    public @NonNull String countryCode;

    public AddressParcel(@NonNull String id, @NonNull String name,
                         @NonNull String phone, @NonNull String countryCode) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.countryCode = countryCode;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, phone, countryCode must match the read order in the Parcel
        // constructor, or the fields end up swapped.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.countryCode);
    }

    public AddressParcel(Parcel in) {
        // Reads the fields in the exact order writeToParcel wrote them.
        this.id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.countryCode = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild objects and arrays of this class from a Parcel.
     */
    public static final Parcelable.Creator<AddressParcel> CREATOR = new Parcelable.Creator<AddressParcel>() {
        @Override
        public AddressParcel createFromParcel(Parcel source) {
            return new AddressParcel(source);
        }

        @Override
        public AddressParcel[] newArray(int size) {
            // Returns an array of nulls of the requested size; the framework fills it in.
            return new AddressParcel[size];
        }
    };

}
