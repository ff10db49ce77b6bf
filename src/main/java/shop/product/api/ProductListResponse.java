/*
 * Gson model for a page of products, with an optional home heading and pagination info. Its
 * helpers read these fields defensively: getExternalIds gathers non-empty external ids,
 * getHomeTitle never returns null, and hasMorePages treats missing pagination as the last page.
 */
package shop.product.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.model.PageInfo;
import app.core.data.db.bean.favourite.ProductFavouriteBean;
import app.image.util.CollectionUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductListResponse {

    @SerializedName("products")
    public List<Product> products;

    @SerializedName("options")
    public HomeSection options;

    @SerializedName("pagination")
    public PageInfo pagination;

    public List<ProductFavouriteBean> productCards;


    public static class HomeSection {
        @SerializedName("home")
        public Heading home;
    }

    public static class Heading {
        @SerializedName("title")
        public String title;
    }

    @Nullable
    public List<String> getExternalIds() {
        // Returns null when CollectionUtils reports products as empty. If every product lacks an
        // external id, the result is an empty list instead, so callers must handle both cases.
        if (CollectionUtils.isCollectionEmpty(products)) {
            return null;
        }
        List<String> externalIds = new ArrayList<>();
        for (Product product : products) {
            if (product == null) {
                continue;
            }
            String externalId = product.externalId;
            // Products with an empty externalId are dropped, so three products where one lacks an
            // id yield a list of two.
            if (!TextUtils.isEmpty(externalId)) {
                externalIds.add(externalId);
            }
        }
        return externalIds;
    }

    @NonNull
    public String getHomeTitle() {
        if (options != null && options.home != null && options.home.title != null) {
            return options.home.title;
        }
        return "";
    }

    public boolean hasMorePages() {
        return pagination != null && pagination.hasNextPage;
    }

}
