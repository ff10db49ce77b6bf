/*
 * Holds one page of collections together with its pagination info.
 */
package app.collection.model;

import app.api.model.PageInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectionsPage {
    @SerializedName("collections")
    public List<Collection2> collections;

    @SerializedName("pagination")
    public PageInfo pagination;

    /**
     * Returns false when pagination is null, so a response without that key ends paging instead of
     * throwing.
     */
    public boolean hasNextPage() {
        return pagination != null && pagination.hasNextPage;
    }
}
