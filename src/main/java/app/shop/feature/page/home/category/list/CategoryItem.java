/*
 * Mutable holder for one category row, filled by CategoryMapper and read by CategoryAdapter for
 * its name and image. Every field is a plain public field with a matching getter and setter and no
 * validation.
 */
package app.shop.feature.page.home.category.list;

import app.home.model.ImageEntity;

public class CategoryItem {

    public String extra;
    public String description;
    public String parentId;
    public String code;
    public String id;
    /**
     * Image details used for display; the mapper leaves this null when the record has neither a
     * URL nor an image object.
     */
    public ImageEntity image;
    /**
     * Raw URL kept separately from image, which the mapper may have built from the nested image
     * object instead.
     */
    public String imageUrl;
    public String name;

    public String getExtra() {
        return extra;
    }

    public String getDescription() {
        return description;
    }

    public String getParentId() {
        return parentId;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public ImageEntity getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(ImageEntity image) {
        this.image = image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
