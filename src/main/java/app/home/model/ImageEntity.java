/*
 * Holds a pair of image URLs, an original and a thumbnail, that compare by value and travel
 * through Android Parcels. equals and hashCode both look only at the two URLs, and the cache key
 * and transition name are built from that hash, so two instances with the same URLs yield the same
 * key.
 */
package app.home.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Objects;

public class ImageEntity implements Parcelable {
    public ImageEntity() {}

    /**
     * Reads originUrl then thumbnailUrl, the same order writeToParcel writes them; swapping either
     * side would swap the two URLs.
     */
    public ImageEntity(Parcel in) {
        originUrl = in.readString();
        thumbnailUrl = in.readString();
    }

    /**
     * 获取原始大图URL
     *
     * @return 原始大图URL
     */
    public String getOriginUrl() {
        return originUrl;
    }

    /**
     * 获取缩略图URL
     *
     * @return 缩略图URL
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * 获取缓存键
     *
     * @return 缓存键
     */
    public final @NonNull String getCacheKey() {
        // The key is "image_" plus hashCode(), so two objects holding the same URLs give one key;
        // different URL pairs can still collide because it is only a 32-bit hash.
        return new StringBuilder("image_")
                .append(this.hashCode())
                .toString();
    }

    /**
     * 检查是否包含有效URL
     *
     * @return 是否有URL
     */
    public boolean hasUrl() {
        // True when at least one URL is non-empty; null and "" both count as missing.
        return !TextUtils.isEmpty(originUrl) || !TextUtils.isEmpty(thumbnailUrl);
    }

    /**
     * The shared-element name of this image between a screen and the image previewer: equal
     * images share it.
     */
    public final @NonNull String getTransitionName() {
        return getCacheKey();
    }

    // ============ Setter方法 ============

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    // ============ Object方法 ============

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass never equals an ImageEntity.
        if (o == null || ImageEntity.class != o.getClass()) return false;
        ImageEntity that = (ImageEntity) o;
        return TextUtils.equals(originUrl, that.originUrl) && TextUtils.equals(thumbnailUrl, that.thumbnailUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares; since both are public and mutable, changing a
        // URL changes this hash and therefore getCacheKey().
        return Objects.hash(originUrl, thumbnailUrl);
    }

    @Override
    public String toString() {
        return new StringBuilder("ImageEntity{originUrl='")
                .append(originUrl).append('\'').append(", thumbnailUrl='")
                .append(thumbnailUrl).append('\'')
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
        dest.writeString(originUrl);
        dest.writeString(thumbnailUrl);
    }

    public static final Creator<ImageEntity> CREATOR = new Creator<ImageEntity>() {
        @Override
        public ImageEntity createFromParcel(Parcel in) {
            return new ImageEntity(in);
        }

        @Override
        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };

    // ============ 字段 ============

    public String originUrl;
    public String thumbnailUrl;
}
