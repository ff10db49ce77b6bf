/*
 * Gson wrapper holding only the list under the products key.
 */
package shop.product.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParserProductsResponse {

    @SerializedName("products")
    public List<Product> products;

}
