/*
 * Holds a list of HttpRequest objects under "redirects".
 */
package app.api.cart.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartRedirects {
    @SerializedName("redirects")
    public List<HttpRequest> redirects;

}
