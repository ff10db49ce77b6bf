package app.collection.model;

import f.k.j.y.c_2;

import l.y2.u.k0;

import q.d.a.d_2;

/**
 * All fields are final and set once in the constructor, so a Category never changes after it is
 * built.
 */
public final class Category {

    @c_2("id")
    @d_2
    public final String id;

    @c_2("name")
    @d_2
    public final String name;

    @c_2("parent_id")
    @d_2
    public final String parentId;

    @c_2("image_url")
    @d_2
    public final String imageUrl;

    public Category(@d_2 String id,
                    @d_2 String name,
                    @d_2 String parentId,
                    @d_2 String imageUrl) {
        // Each argument goes through k0.p with its own parameter name before any field is
        // assigned.
        k0.p(id, "id");
        k0.p(name, "name");
        k0.p(parentId, "parentId");
        k0.p(imageUrl, "imageUrl");
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.imageUrl = imageUrl;
    }

    @d_2
    public final String getId() {
        return id;
    }

    @d_2
    public final String getImageUrl() {
        return imageUrl;
    }

    @d_2
    public final String getName() {
        return name;
    }

    @d_2
    public final String getParentId() {
        return parentId;
    }

    /**
     * Only id and name must be non-empty; parentId and imageUrl may hold empty strings.
     */
    public final boolean isValid() {
        return id.length() > 0 && name.length() > 0;
    }
}
