/*
 * Maps a collection record from JSON with Gson: type, URL, description, ids and title. Image data
 * appears both as a flat image_url and as a nested image with origin and thumbnail URLs. All
 * fields are public and mutable with no checks.
 */
package app.collection.model;

import com.google.gson.annotations.SerializedName;

public class Collection2 {

    @SerializedName("collection_type")
    public String collectionType;

    @SerializedName("collection_url")
    public String collectionUrl;

    @SerializedName("description")
    public String description;

    @SerializedName("external_id")
    public String externalId;

    @SerializedName("id")
    public String id;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("image")
    public CollectionImage image;

    @SerializedName("title")
    public String title;

    /**
     * Nested object read from the image key, holding the origin_url and thumbnail_url strings.
     */
    public static class CollectionImage {
        @SerializedName("origin_url")
        public String originUrl;

        @SerializedName("thumbnail_url")
        public String thumbnailUrl;
    }
}
