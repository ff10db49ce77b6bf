/*
 * Carries a numeric value with its unit string and can be written to and read from an Android
 * Parcel.
 */
package app.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MeasureEntity implements Parcelable {
    public MeasureEntity() {}

    /**
     * Order must mirror writeToParcel: unit as a string, then value as a float.
     */
    public MeasureEntity(Parcel in) {
        unit = in.readString();
        value = in.readFloat();
    }

    /**
     * 获取单位
     *
     * @return 单位
     */
    public String getUnit() {
        return unit;
    }

    /**
     * 获取数值
     *
     * @return 数值
     */
    public float getValue() {
        return value;
    }

    // ============ Setter方法 ============

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(float value) {
        this.value = value;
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
        dest.writeString(unit);
        dest.writeFloat(value);
    }

    // ============ 字段 ============

    public String unit;
    /**
     * Defaults to 0; with no equals override, two MeasureEntity objects compare by identity.
     */
    public float value;

    public static final Creator<MeasureEntity> CREATOR = new Creator<MeasureEntity>() {
        @Override
        public MeasureEntity createFromParcel(Parcel in) {
            return new MeasureEntity(in);
        }

        @Override
        public MeasureEntity[] newArray(int size) {
            return new MeasureEntity[size];
        }
    };
}
