/*
 * A name/value pair, such as one option of a variant, that compares by value and can be sent
 * through an Android Parcel.
 */
package app.home.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

public class OptionEntity implements Parcelable {
    public OptionEntity() {}

    /**
     * Reads name then value, matching the order writeToParcel uses.
     */
    public OptionEntity(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    /**
     * 获取选项名称
     *
     * @return 选项名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取选项值
     *
     * @return 选项值
     */
    public String getValue() {
        return value;
    }

    // ============ Setter方法 ============

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    // ============ Object方法 ============

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclass instances equal an OptionEntity when name and value match.
        if (!(o instanceof OptionEntity)) return false;
        OptionEntity that = (OptionEntity) o;
        // TextUtils.equals treats two nulls as equal, so options with both fields null are equal.
        return TextUtils.equals(name, that.name) && TextUtils.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal options always share a hash.
        return Objects.hash(name, value);
    }

    @Override
    public String toString() {
        // Output looks like OptionEntity{name='Size', value='S'}; null fields print as null.
        return new StringBuilder("OptionEntity{name='")
                .append(name).append('\'').append(", value='")
                .append(value).append('\'')
                .append('}')
                .toString();
    }

    /**
     * Parcelable 接口实现
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    public static final Creator<OptionEntity> CREATOR = new Creator<OptionEntity>() {
        @Override
        public OptionEntity createFromParcel(Parcel in) {
            return new OptionEntity(in);
        }

        @Override
        public OptionEntity[] newArray(int size) {
            return new OptionEntity[size];
        }
    };

    // ============ 字段 ============

    public String name;
    public String value;
}
