/*
 * Gson model of a recommendation reply holding a status, a redirect HttpRequest and products.
 */
package shop.product.api;

import app.api.cart.model.HttpRequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendationResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("redirect")
    public HttpRequest redirect;

    @SerializedName("products")
    public List<Product> products;

    public boolean isSuccess() {
        // The comparison starts from the literal, so a null status gives false rather than an
        // exception.
        return "success".equals(status);
    }
}
