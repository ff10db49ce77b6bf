/*
 * A plain value holder for one variant image: a nullable Long id, full and thumbnail URLs, MIME
 * type, alt text and caption, with getters, setters and an all-fields constructor. It has no
 * validation or derived values.
 */
package app.catalog.product;

public class VariantImage {

    /**
     * Boxed, so the id may be null. getImageId returns it unchanged.
     */
    public Long imageId;
    public String url;
    public String thumbnailUrl;
    public String mime;
    public String alt;
    public String caption;

    public Long getImageId() {
        return imageId;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getMime() {
        return mime;
    }

    public String getAlt() {
        return alt;
    }

    public String getCaption() {
        return caption;
    }

    public void setImageId(final Long imageId) {
        this.imageId = imageId;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setThumbnailUrl(final String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setMime(final String mime) {
        this.mime = mime;
    }

    public void setAlt(final String alt) {
        this.alt = alt;
    }

    public void setCaption(final String caption) {
        this.caption = caption;
    }

    /**
     * Stores every argument as given, including nulls, without checking it.
     */
    public VariantImage(final Long imageId, final String url, final String thumbnailUrl, final String mime, final String alt, final String caption) {
        this.imageId = imageId;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.mime = mime;
        this.alt = alt;
        this.caption = caption;
    }

    /**
     * Leaves all six fields null.
     */
    public VariantImage() {
    }
}
