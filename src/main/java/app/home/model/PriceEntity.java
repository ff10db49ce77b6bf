/*
 * Holds an amount and a currency code, exposes them raw or as display strings, and can be sent
 * through an Android Parcel.
 */
package app.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.image.util.PriceFormatter;

import java.math.BigDecimal;

public class PriceEntity implements Parcelable {
    public PriceEntity() {}

    public PriceEntity(Parcel in) {
        // The amount travels as a Serializable and is cast back to BigDecimal; a null amount
        // written by writeToParcel reads back as null.
        amount = (BigDecimal) in.readSerializable();
        currency = in.readString();
    }

    /**
     * 获取金额
     *
     * @return 金额
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * 获取金额字符串
     *
     * @return 金额字符串
     */
    public @NonNull String getAmountString() {
        // Gives an empty string instead of null when there is no amount; otherwise
        // BigDecimal.toString, which keeps the scale, e.g. 12.50 stays "12.50".
        return null != amount ? amount.toString() : "";
    }

    /**
     * 获取货币类型
     *
     * @return 货币类型
     */
    public String getCurrency() {
        return currency;
    }

    public @NonNull String getFormattedPrice() {
        // Passes false as the third PriceFormatter option, where VariantEntity's price texts pass
        // true.
        return PriceFormatter.formatPriceWithOptions(amount, currency, false);
    }

    // ============ Setter方法 ============

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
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
        dest.writeSerializable(amount);
        dest.writeString(currency);
    }

    // ============ 字段 ============

    public BigDecimal amount;
    public String currency;
    public static final Creator<PriceEntity> CREATOR = new Creator<PriceEntity>() {
        @Override
        public PriceEntity createFromParcel(Parcel in) {
            return new PriceEntity(in);
        }

        @Override
        public PriceEntity[] newArray(int size) {
            return new PriceEntity[size];
        }
    };
}
