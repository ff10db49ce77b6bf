package shop.product.api;

import com.branebex.framework.api.repo.Repo;

import j.c.b0;

import java.util.Map;

import s.z.o_2;
import s.z.t;

/**
 * Every call returns b0 wrapping Repo. Listings that share the products path differ only by the
 * referer value in their path.
 */
public interface ProductApi {

    @s.z.f_2("products?referer=home")
    b0<Repo<ProductListResponse>> listHomeProducts(@t("store_id") String storeId, @t("limit") int limit, @t("page") int page, @t("width") int width);

    @s.z.f_2("recommends/products?referer=product")
    b0<Repo<RecommendationResponse>> listRecommendedProducts(@t("store_id") String storeId, @t("product_id") String productId, @t("external_product_id") String externalProductId, @t("limit") int limit, @t("page") int page, @t("width") int width);

    @s.z.f_2("products?referer=collections")
    b0<Repo<ProductListResponse>> listProductsByCollection(@t("store_id") String storeId, @t("collection_id") String collectionId, @t("limit") int limit, @t("page") int page);

    /**
     * Shares its path and referer with listProductsByIds. Only the id kind differs, and this call
     * sends no width.
     */
    @s.z.f_2("products?referer=products")
    b0<Repo<ProductListResponse>> listProductsByExternalIds(@t("store_id") String storeId, @t("external_ids") String externalIds, @t("limit") int limit, @t("page") int page);

    /**
     * All requested ids travel in the one ids String.
     */
    @s.z.f_2("products?referer=products")
    b0<Repo<ProductListResponse>> listProductsByIds(@t("store_id") String storeId, @t("ids") String ids, @t("limit") int limit, @t("page") int page, @t("width") int width);

    @s.z.f_2("products?referer=search")
    b0<Repo<ProductListResponse>> searchProducts(@t("store_id") String storeId, @t("q") String keyword, @t("limit") int limit, @t("page") int page, @t("width") int width);

    @s.z.f_2("external-requests/product-inventories")
    b0<Repo<InventoryResponse>> getProductInventories(@t("store_id") String storeId, @t("external_variant_ids") String externalVariantIds);

    /**
     * The only call here that sends a Map rather than separate values.
     */
    @o_2("recommends/product-parsers")
    b0<Repo<ParserProductsResponse>> parseRecommendedProducts(@s.z.a Map<String, String> data);

}
