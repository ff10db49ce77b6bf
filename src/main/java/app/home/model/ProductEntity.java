/*
 * Models a product with its identifiers, text, tag lists, images and variants, plus a selected
 * variant id that drives the getters for the chosen variant. getSelectedVariant finds the variant
 * whose id equals selectedVariantId and caches it in two runtime fields; setSelectedVariantId
 * clears that cache, and the selected title, price, original price and availability getters all go
 * through it. The product can be written to and read back from an Android Parcel, where the cache
 * is left out and rebuilt on first use.
 */
package app.home.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.util.CollectionUtils;
import app.image.util.PriceFormatter;
import app.util.HighlightUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductEntity implements Parcelable {
    public ProductEntity() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them; the variant cache fields are
     * not in the parcel, so a restored product resolves its selected variant again on first
     * request.
     */
    public ProductEntity(Parcel in) {
        productId = in.readString();
        productExternalId = in.readString();
        title = in.readString();
        handle = in.readString();
        productTypes = in.createStringArrayList();
        productTags = in.createStringArrayList();
        imageUrls = in.createStringArrayList();
        productUrl = in.readString();
        descriptionHtml = in.readString();
        selectedVariantId = in.readString();
        variants = in.createTypedArrayList(VariantEntity.CREATOR);
        images = in.createTypedArrayList(ImageEntity.CREATOR);
        // favourite travels as one byte, where any non-zero value reads back as true.
        favourite = in.readByte() != 0;
        selectedIndex = in.readInt();
    }

    /**
     * 获取产品ID
     *
     * @return 产品ID
     */
    public @NonNull String getProductId() {
        // A null or empty id becomes "" so callers never see null.
        return TextUtils.isEmpty(productId) ? "" : productId;
    }

    /**
     * 获取产品外部ID
     *
     * @return 产品外部ID
     */
    public @NonNull String getProductExternalId() {
        return TextUtils.isEmpty(productExternalId) ? "" : productExternalId;
    }

    /**
     * 检查是否有产品ID和外部ID
     *
     * @return 是否有产品ID和外部ID
     */
    public boolean hasProductIdAndExternalId() {
        // Both ids must be non-empty; either one alone gives false.
        return !TextUtils.isEmpty(productId) && !TextUtils.isEmpty(productExternalId);
    }

    /**
     * 是否已收藏
     *
     * @return 是否已收藏
     */
    public boolean isFavourite() {
        return favourite;
    }

    // ============ 图片相关 ============

    /**
     * 获取所有图片（产品图片+变体图片）
     *
     * @return 图片列表
     */
    public @NonNull List<ImageEntity> getAllImages() {
        // Starts with the product's own images in their order, then appends each variant's image
        // when it is non-null and not already present by URL equality. Example: images [A] and
        // variants with images A2 (same URLs as A) and B give [A, B]. Duplicates inside the images
        // list itself are kept.
        List<ImageEntity> allImages = new ArrayList<>();
        if (!CollectionUtils.isCollectionEmpty(images)) {
            allImages.addAll(images);
        }
        if (!CollectionUtils.isCollectionEmpty(variants)) {
            for (VariantEntity variant : variants) {
                ImageEntity image = variant.getImage();
                if (null != image && !allImages.contains(image)) {
                    allImages.add(image);
                }
            }
        }
        return allImages;
    }

    /**
     * 获取产品图片列表
     *
     * @return 图片列表
     */
    public List<ImageEntity> getImages() {
        // Returns the stored list itself, which may be null; unlike getAllImages it adds no
        // variant images.
        return images;
    }

    /**
     * 获取第一张图片
     *
     * @return 第一张图片实体
     */
    public @Nullable ImageEntity getFirstImage() {
        // First product image, or null when the list is null or empty; variant images are not
        // consulted.
        return !CollectionUtils.isCollectionEmpty(images) ? images.get(0) : null;
    }

    // ============ 变体相关 ============

    /**
     * 获取所有变体
     *
     * @return 变体列表
     */
    public List<VariantEntity> getVariants() {
        return variants;
    }

    /**
     * 获取选中的变体ID
     *
     * @return 选中的变体ID
     */
    public String getSelectedVariantId() {
        return selectedVariantId;
    }

    public void setSelectedVariantId(String selectedVariantId) {
        // Clearing the resolved flag and cached variant makes the next getSelectedVariant search
        // the variants again for the new id.
        this.selectedVariantId = selectedVariantId;
        this.variantResolved = false;
        this.selectedVariant = null;
    }

    /**
     * 获取当前选中的变体
     *
     * @return 当前选中的变体实体
     */
    public @Nullable VariantEntity getSelectedVariant() {
        // Once resolved, the cached result is returned even if variants change later.
        // setSelectedVariantId resets variantResolved and selectedVariant.
        if (variantResolved) {
            return selectedVariant;
        }
        // With no id or no variants nothing can match; marking the lookup resolved makes later
        // calls return right away without rechecking.
        if (TextUtils.isEmpty(selectedVariantId) || CollectionUtils.isCollectionEmpty(variants)) {
            variantResolved = true;
            return selectedVariant;
        }
        for (VariantEntity variant : variants) {
            // Compares selectedVariantId with each variant's id. The first match wins and null
            // entries are skipped. If nothing matches, the result stays null.
            if (null != variant && TextUtils.equals(selectedVariantId, variant.getVariantId())) {
                selectedVariant = variant;
                break;
            }
        }
        variantResolved = true;
        return selectedVariant;
    }

    /**
     * 检查选中的变体是否可用
     *
     * @return 是否可用
     */
    public boolean isSelectedVariantAvailable() {
        // True only when a variant matches selectedVariantId and that variant has stock above 0 or
        // allows backorder.
        VariantEntity selectedVariant = getSelectedVariant();
        return null != selectedVariant && selectedVariant.isInStock();
    }

    /**
     * 检查是否有可用的变体
     *
     * @return 是否有可用变体
     */
    public boolean hasAvailableVariant() {
        // Returns false whenever selectedVariantId is empty, even if variants are in stock;
        // otherwise true when any non-null variant is in stock, whether or not it is the selected
        // one.
        if (TextUtils.isEmpty(selectedVariantId) || CollectionUtils.isCollectionEmpty(variants)) {
            return false;
        }
        for (VariantEntity variant : variants) {
            if (null != variant && variant.isInStock()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查是否有多个变体
     *
     * @return 是否有多个变体
     */
    public boolean hasMultipleVariants() {
        // Null, empty or single-variant lists give false.
        return null != variants && variants.size() > 1;
    }

    // ============ 选项相关 ============

    /**
     * 获取图片URL列表
     *
     * @return 图片URL列表
     */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * 获取产品标签
     *
     * @return 产品标签列表
     */
    public List<String> getProductTags() {
        return productTags;
    }

    /**
     * 获取产品类型
     *
     * @return 产品类型列表
     */
    public List<String> getProductTypes() {
        return productTypes;
    }

    /**
     * 获取当前选中的索引
     *
     * @return 选中的索引
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    // ============ 详细信息 ============

    /**
     * 获取产品标题
     *
     * @return 产品标题
     */
    public @NonNull String getTitle() {
        // Gives the same result as getNormalizedTitle().
        return HighlightUtils.stripHighlight(title);
    }

    public @NonNull String getNormalizedTitle() {
        return HighlightUtils.stripHighlight(title);
    }

    /**
     * 获取产品handle
     *
     * @return 产品handle
     */
    public String getHandle() {
        return handle;
    }

    /**
     * 获取产品URL
     *
     * @return 产品URL
     */
    public String getProductUrl() {
        return productUrl;
    }

    /**
     * 获取产品描述HTML
     *
     * @return 产品描述HTML
     */
    public @NonNull String getDescriptionHtml() {
        // A null or empty description becomes "".
        return TextUtils.isEmpty(descriptionHtml) ? "" : descriptionHtml;
    }

    // ============ 选中变体信息 ============

    /**
     * 获取选中变体的标题
     *
     * @return 选中变体的标题
     */
    public @NonNull String getSelectedVariantTitle() {
        VariantEntity selectedVariant = getSelectedVariant();
        // Empty string when no variant matches; otherwise the variant's title with highlight
        // removed.
        return null != selectedVariant ? HighlightUtils.stripHighlight(selectedVariant.getTitle()) : "";
    }

    /**
     * 获取选中变体的原价格（格式化）
     *
     * @return 格式化的价格字符串
     */
    public String getSelectedOriginalPrice() {
        // Returns "" when there is no selected variant or it has no original price; otherwise
        // amount and currency go to PriceFormatter with the true option, the same path
        // getSelectedPrice uses for the current price.
        VariantEntity selectedVariant = getSelectedVariant();
        if (null != selectedVariant) {
            PriceEntity price = selectedVariant.getOriginalPrice();
            if (null != price) {
                return PriceFormatter.formatPriceWithOptions(price.getAmount(), price.getCurrency(), true);
            }
        }
        return "";
    }

    /**
     * 获取选中变体的价格（格式化）
     *
     * @return 格式化的价格字符串
     */
    public String getSelectedPrice() {
        VariantEntity selectedVariant = getSelectedVariant();
        if (null != selectedVariant) {
            PriceEntity price = selectedVariant.getPrice();
            if (null != price) {
                return PriceFormatter.formatPriceWithOptions(price.getAmount(), price.getCurrency(), true);
            }
        }
        return "";
    }

    // ============ 设置方法 ============

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductExternalId(String productExternalId) {
        this.productExternalId = productExternalId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public void setProductTypes(List<String> productTypes) {
        this.productTypes = productTypes;
    }

    public void setProductTags(List<String> productTags) {
        this.productTags = productTags;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    public void setVariants(List<VariantEntity> variants) {
        this.variants = variants;
    }

    public void setImages(List<ImageEntity> images) {
        this.images = images;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Parcelable 接口实现
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them, so any change here needs the
     * same change there; variantResolved and selectedVariant are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productExternalId);
        dest.writeString(title);
        dest.writeString(handle);
        dest.writeStringList(productTypes);
        dest.writeStringList(productTags);
        dest.writeStringList(imageUrls);
        dest.writeString(productUrl);
        dest.writeString(descriptionHtml);
        dest.writeString(selectedVariantId);
        dest.writeTypedList(variants);
        dest.writeTypedList(images);
        dest.writeByte((byte) (favourite ? 1 : 0));
        dest.writeInt(selectedIndex);
    }

    public static final Creator<ProductEntity> CREATOR = new Creator<ProductEntity>() {
        @Override
        public ProductEntity createFromParcel(Parcel in) {
            return new ProductEntity(in);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            return new ProductEntity[size];
        }
    };

    // ============ 字段 ============

    public String productId;
    public String productExternalId;
    public String title;
    public String handle;

    public List<String> productTypes;
    public List<String> productTags;
    public List<String> imageUrls;

    public List<VariantEntity> variants;
    public List<ImageEntity> images;
    public String selectedVariantId;
    public String productUrl;
    public String descriptionHtml;

    public boolean favourite;

    /**
     * Stays -1 until set; the value is carried through the Parcel, and only its getter reads it
     * here.
     */
    public int selectedIndex = -1;

    // ============ 运行时字段 ============

    public boolean variantResolved = false;
    /**
     * Holds the last getSelectedVariant result, null when nothing matched; variantResolved says
     * whether a lookup has run since the last setSelectedVariantId.
     */
    public VariantEntity selectedVariant;
}
