package shop.product.api;

import f.k.j.y.c_2;

import java.util.List;

/**
 * Returned by ProductApi.parseRecommendedProducts. products may be null.
 */
public class ParserProductsResponse {

    @c_2("products")
    public List<Product> products;

}
