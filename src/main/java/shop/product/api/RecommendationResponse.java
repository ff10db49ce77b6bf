package shop.product.api;

import app.api.cart.model.HttpRequest;

import f.k.j.y.c_2;

import java.util.List;

public class RecommendationResponse {
    @c_2("status")
    public String status;

    @c_2("redirect")
    public HttpRequest redirect;

    @c_2("products")
    public List<Product> products;

    /**
     * Exact, case-sensitive match, so a null status gives false.
     */
    public boolean isSuccess() {
        return "success".equals(status);
    }
}
