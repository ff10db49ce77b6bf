/*
 * Holds a tag with an id, a display name, a slug and a colour, and is marked deprecated. tagId is
 * a boxed Long, so it is null when the no-argument constructor is used.
 */
package app.db.bean.order;

@Deprecated
public class Tag {
    public Long tagId;
    public String name;
    public String slug;
    public String color;

    /**
     * Arguments follow field order: id, name, slug, colour.
     */
    public Tag(Long tagId, String name, String slug, String color) {
        this.tagId = tagId;
        this.name = name;
        this.slug = slug;
        this.color = color;
    }

    public String getSlug() {
        return slug;
    }

    public Long getTagId() {
        return tagId;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Tag() {
    }
}
