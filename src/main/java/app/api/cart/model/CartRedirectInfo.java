/*
 * Wraps one HttpRequest under the JSON key "redirect".
 */
package app.api.cart.model;

import com.google.gson.annotations.SerializedName;

public class CartRedirectInfo {
    @SerializedName("redirect")
    public HttpRequest redirect;

}
