package app.collection.model;

import f.k.j.y.c_2;

public class Collection2 {

    @c_2("collection_type")
    public String collectionType;

    @c_2("collection_url")
    public String collectionUrl;

    @c_2("description")
    public String description;

    @c_2("external_id")
    public String externalId;

    @c_2("id")
    public String id;

    /**
     * The image comes in two forms, this flat URL and the nested image with origin and thumbnail
     * URLs; either field may be null.
     */
    @c_2("image_url")
    public String imageUrl;

    @c_2("image")
    public CollectionImage image;

    @c_2("title")
    public String title;

    public static class CollectionImage {
        @c_2("origin_url")
        public String originUrl;

        @c_2("thumbnail_url")
        public String thumbnailUrl;
    }
}
