package shop.product.api;

import android.text.TextUtils;

import d.b.h0;
import d.b.i0;

import app.api.model.PageInfo;
import app.core.data.db.bean.favourite.ProductFavouriteBean;
import app.image.util.CollectionUtils;

import f.k.j.y.c_2;

import java.util.ArrayList;
import java.util.List;

public class ProductListResponse {

    @c_2("products")
    public List<Product> products;

    @c_2("options")
    public HomeSection options;

    @c_2("pagination")
    public PageInfo pagination;

    public List<ProductFavouriteBean> productCards;


    public static class HomeSection {
        @c_2("home")
        public Heading home;
    }

    public static class Heading {
        @c_2("title")
        public String title;
    }

    /**
     * Null when products is null or empty, but an empty list when no product has an external id,
     * so callers must handle both. Null products and empty ids are skipped, while order and
     * duplicates are kept.
     */
    @i0
    public List<String> getExternalIds() {
        if (CollectionUtils.isCollectionEmpty(products)) {
            return null;
        }
        List<String> externalIds = new ArrayList<>();
        for (Product product : products) {
            if (product == null) {
                continue;
            }
            String externalId = product.externalId;
            if (!TextUtils.isEmpty(externalId)) {
                externalIds.add(externalId);
            }
        }
        return externalIds;
    }

    /**
     * Never null. Gives an empty string when options, home or title is missing.
     */
    @h0
    public String getHomeTitle() {
        if (options != null && options.home != null && options.home.title != null) {
            return options.home.title;
        }
        return "";
    }

    /**
     * False when pagination is absent.
     */
    public boolean hasMorePages() {
        return pagination != null && pagination.hasNextPage;
    }

}
