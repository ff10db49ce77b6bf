/*
 * Models one purchasable variant of a product: ids, title, current and original prices, stock,
 * image URLs, weight and a list of name/value options. Getters turn these into display values,
 * falling back to empty strings or BigDecimal.ZERO instead of null. Stock and the backorder flag
 * decide availability and the quantity a buyer may pick, capped by a remotely configured maximum.
 * As a ChoosableItem it supplies its joined option values as the label, and it can be written to
 * and read back from an Android Parcel.
 */
package app.home.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;

import app.image.util.PriceFormatter;
import app.chooser.ChoosableItem;
import app.lifecycle3.RemoteConfigManager;
import app.util.HighlightUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * A purchasable variant of a product. For ChoosableItem, availability is the same as isInStock():
 * stock above 0, or backorder allowed.
 */
public class VariantEntity implements Parcelable, ChoosableItem {
    /**
     * Leaves every field at its default: null references, stock 0 and allowBackorder false, so a
     * new instance is out of stock.
     */
    public VariantEntity() {}

    /**
     * Field order here must match writeToParcel exactly. The nested prices, weight and image
     * are read with their class loaders and can come back as null.
     */
    public VariantEntity(Parcel in) {
        variantId = in.readString();
        variantExternalId = in.readString();
        title = in.readString();
        price = in.readParcelable(PriceEntity.class.getClassLoader());
        originalPrice = in.readParcelable(PriceEntity.class.getClassLoader());
        stock = in.readInt();
        imageUrl = in.readString();
        weight = in.readParcelable(MeasureEntity.class.getClassLoader());
        options = in.createTypedArrayList(OptionEntity.CREATOR);
        // allowBackorder travels as one byte; any non-zero value reads back as true.
        allowBackorder = in.readByte() != 0;
        image = in.readParcelable(ImageEntity.class.getClassLoader());
        shortDescription = in.readString();
    }

    /**
     * 获取规格值描述
     *
     * @return 规格描述
     */
    @Override
    public @NonNull String getLabel() {
        // The label is the joined option values, e.g. options S and 170 give "S, 170".
        return getOptionsText();
    }

    /**
     * 检查变体是否可用（有库存或允许缺货下单）
     *
     * @return 如果可用返回true
     */
    @Override
    public boolean isAvailable() {
        return isInStock();
    }

    /**
     * 获取短描述
     *
     * @return 短描述
     */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * 获取变体ID
     *
     * @return 变体ID
     */
    public @NonNull String getVariantId() {
        // A null or empty id becomes "".
        return TextUtils.isEmpty(variantId) ? "" : variantId;
    }

    /**
     * 获取变体外部ID
     *
     * @return 变体外部ID
     */
    public @NonNull String getVariantExternalId() {
        // A null or empty external id becomes ""; getExternalId returns this same value.
        return TextUtils.isEmpty(variantExternalId) ? "" : variantExternalId;
    }

    /** The variant's id in the store's own shop, the same as getVariantExternalId(). */
    public @NonNull String getExternalId() {
        return getVariantExternalId();
    }

    public String getTitle() {
        // Returns the stored title as is; getEncodedTitle and
        // ProductEntity.getSelectedVariantTitle strip highlight first.
        return title;
    }

    /**
     * 获取处理后的标题
     *
     * @return 处理后的标题
     */
    public String getEncodedTitle() {
        return HighlightUtils.stripHighlight(title);
    }

    /**
     * 获取选项列表
     *
     * @return 选项列表
     */
    public List<OptionEntity> getOptions() {
        return options;
    }

    /**
     * 获取图片实体
     *
     * @return 图片实体
     */
    public ImageEntity getImage() {
        return image;
    }

    /**
     * 获取图片的原图URL，为空时取imageUrl
     *
     * @return 图片URL
     */
    public @NonNull String getThumbnailUrl() {
        // Tries the image's origin URL first, then imageUrl, then an empty string, so the result
        // is never null.
        String imageUrl = null != image ? image.getOriginUrl() : null;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = this.imageUrl;
        }
        return !TextUtils.isEmpty(imageUrl) ? imageUrl : "";
    }

    /**
     * 获取图片的缩略图URL，为空时取 getThumbnailUrl()
     *
     * @return 图片URL
     */
    public @NonNull String getLargeImageUrl() {
        // Prefers the image's thumbnailUrl and otherwise falls back to getThumbnailUrl's chain of
        // origin URL, imageUrl and "". Example: an image with origin "a" and an empty thumbnail
        // gives "a"; no image and imageUrl "b" gives "b".
        String largeUrl = null != image ? image.getThumbnailUrl() : null;
        return TextUtils.isEmpty(largeUrl) ? getThumbnailUrl() : largeUrl;
    }

    /**
     * 获取图片URL
     *
     * @return 图片URL
     */
    @Deprecated
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 获取价格实体
     *
     * @return 价格实体
     */
    public PriceEntity getPrice() {
        return price;
    }

    /**
     * 获取价格文本
     *
     * @return 价格文本
     */
    public @NonNull String getPriceText() {
        // Returns "" when there is no price; otherwise amount and currency go to PriceFormatter
        // with the true option.
        return null != price ? PriceFormatter.formatPriceWithOptions(price.getAmount(), price.getCurrency(), true) : "";
    }

    /**
     * 获取原价格实体
     *
     * @return 原价格实体
     */
    public PriceEntity getOriginalPrice() {
        return originalPrice;
    }

    /**
     * 获取原价格文本
     *
     * @return 原价格文本
     */
    public @NonNull String getOriginalPriceText() {
        PriceEntity originalPriceEntity = originalPrice;
        // Same formatting as getPriceText, applied to originalPrice.
        return null != originalPriceEntity ? PriceFormatter.formatPriceWithOptions(originalPriceEntity.getAmount(), originalPrice.getCurrency(), true)
                : "";
    }

    /**
     * 获取价格金额
     *
     * @return 价格金额
     */
    public @NonNull BigDecimal getPriceAmount() {
        // Falls back to BigDecimal.ZERO when either the price or its amount is null, so callers
        // can compute with the result directly.
        BigDecimal amount = null != price ? price.getAmount() : null;
        return null != amount ? amount : BigDecimal.ZERO;
    }

    /**
     * 获取货币类型
     *
     * @return 货币类型
     */
    public @NonNull String getPriceCurrency() {
        String currency = null != price ? price.getCurrency() : null;
        // Returns "" when either the price or its currency is null.
        return null != currency ? currency : "";
    }

    /**
     * 获取库存数量
     *
     * @return 库存数量
     */
    public int getStock() {
        // Raw stock, possibly zero or negative; getAvailableQuantity gives the clamped amount.
        return stock;
    }

    /**
     * 获取可用库存数量（不超过配置的最大值）
     *
     * @return 可用库存数量
     */
    public int getAvailableQuantity() {
        // The configured maximum is narrowed to int. With backorder off, stock is clamped into
        // 0..max: stock -3 gives 0, stock 3 with max 10 gives 3, stock 25 with max 10 gives 10.
        int maxQuantity = (int) RemoteConfigManager.getMaxChangeQuantity();
        // A variant allowing backorder ignores stock and always allows the configured maximum.
        if (allowBackorder) {
            return maxQuantity;
        }
        return MathUtils.clamp(stock, 0, maxQuantity);
    }

    /**
     * 是否允许缺货下单
     *
     * @return 是否允许缺货下单
     */
    public boolean isAllowBackorder() {
        return allowBackorder;
    }

    /**
     * 是否有货（库存大于0或允许缺货下单）
     *
     * @return 是否有货
     */
    public boolean isInStock() {
        // Zero or negative stock counts as out of stock unless backorder is allowed.
        return (stock > 0) || allowBackorder;
    }

    /**
     * 获取重量信息
     *
     * @return 重量信息
     */
    public MeasureEntity getWeight() {
        return weight;
    }

    /**
     * 检查是否有变体ID和外部ID
     *
     * @return 是否有变体ID和外部ID
     */
    public boolean hasVariantIdAndExternalId() {
        // Both ids must be non-empty; either one missing gives false.
        return !TextUtils.isEmpty(variantId) && !TextUtils.isEmpty(variantExternalId);
    }

    /**
     * 获取选项描述（如"S, 170"）
     *
     * @return 选项描述
     */
    public @NonNull String getOptionsText() {
        // Joins option values in list order with ", " between them, skipping null options and
        // empty values; a null or empty list gives "".
        StringBuilder optionText = new StringBuilder();
        List<OptionEntity> optionList = getOptions();
        if (null != optionList && !optionList.isEmpty()) {
            for (int i = 0; i < optionList.size(); i++) {
                OptionEntity option = optionList.get(i);
                if (null != option && !TextUtils.isEmpty(option.getValue())) {
                    String optionValue = option.getValue();
                    if (i != optionList.size() - 1) {
                        optionText.append(optionValue).append(", ");
                    } else {
                        optionText.append(optionValue);
                    }
                }
            }
        }
        return optionText.toString();
    }

    // ============ Setter方法 ============

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public void setVariantExternalId(String variantExternalId) {
        this.variantExternalId = variantExternalId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(PriceEntity price) {
        this.price = price;
    }

    public void setOriginalPrice(PriceEntity originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * imageUrl is still read by getThumbnailUrl as the fallback when the image has no origin URL.
     */
    @Deprecated
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setAllowBackorder(boolean allowBackorder) {
        this.allowBackorder = allowBackorder;
    }

    public void setWeight(MeasureEntity weight) {
        this.weight = weight;
    }

    public void setOptions(List<OptionEntity> options) {
        this.options = options;
    }

    public void setImage(ImageEntity image) {
        this.image = image;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * Parcelable 接口实现
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested prices, weight and image go through writeParcelable with the caller's flags and
     * options through writeTypedList; a new field needs a matching read in the Parcel constructor
     * at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(variantId);
        dest.writeString(variantExternalId);
        dest.writeString(title);
        dest.writeParcelable(price, flags);
        dest.writeParcelable(originalPrice, flags);
        dest.writeInt(stock);
        dest.writeString(imageUrl);
        dest.writeParcelable(weight, flags);
        dest.writeTypedList(options);
        dest.writeByte((byte) (allowBackorder ? 1 : 0));
        dest.writeParcelable(image, flags);
        dest.writeString(shortDescription);
    }

    public static final Creator<VariantEntity> CREATOR = new Creator<VariantEntity>() {
        @Override
        public VariantEntity createFromParcel(Parcel in) {
            return new VariantEntity(in);
        }

        @Override
        public VariantEntity[] newArray(int size) {
            return new VariantEntity[size];
        }
    };

    // ============ 字段 ============

    public String variantId;
    public String variantExternalId;
    public String shortDescription;
    public String title;
    public PriceEntity price;
    public PriceEntity originalPrice;
    public int stock;
    public String imageUrl;
    /**
     * When true, isInStock is true and getAvailableQuantity returns the configured maximum
     * regardless of stock.
     */
    public boolean allowBackorder;
    public MeasureEntity weight;
    public List<OptionEntity> options;
    /**
     * Preferred source for getThumbnailUrl and getLargeImageUrl, ahead of imageUrl.
     */
    public ImageEntity image;
}
