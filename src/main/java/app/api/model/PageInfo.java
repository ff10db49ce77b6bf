/*
 * Page metadata for Gson and Java serialization: whether a next page exists, the total, and the
 * page and limit values.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PageInfo implements Serializable {
    /**
     * A fixed version id keeps serialized instances compatible across builds that leave the fields
     * unchanged.
     */
    public static final long serialVersionUID = 1L;
    @SerializedName("has_next_page")
    public boolean hasNextPage;
    @SerializedName("total")
    public int total;
    @SerializedName("page")
    public int page;
    @SerializedName("limit")
    public int limit;
}
