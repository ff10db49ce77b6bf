/*
 * Describes one catalog category with a non-null id, name, parent id and image URL, all final. The
 * constructor rejects null arguments up front. isValid then judges the category by its content
 * rather than by nulls.
 */
package app.collection.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class Category {

    @SerializedName("id")
    @NotNull
    public final String id;

    @SerializedName("name")
    @NotNull
    public final String name;

    @SerializedName("parent_id")
    @NotNull
    public final String parentId;

    @SerializedName("image_url")
    @NotNull
    public final String imageUrl;

    public Category(@NotNull String id,
                    @NotNull String name,
                    @NotNull String parentId,
                    @NotNull String imageUrl) {
        // Each check throws with the parameter name on null, so none of the four fields can be
        // null when built through this constructor.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.imageUrl = imageUrl;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    @NotNull
    public final String getImageUrl() {
        return imageUrl;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final String getParentId() {
        return parentId;
    }

    public final boolean isValid() {
        // Only id and name are checked: a category with an empty parentId or imageUrl is still
        // valid, while one with name "" is not.
        return id.length() > 0 && name.length() > 0;
    }
}
