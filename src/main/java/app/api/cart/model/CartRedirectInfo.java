package app.api.cart.model;

import f.k.j.y.c_2;

/**
 * Holds one HttpRequest, which stays null until set. CartRedirects holds a list instead.
 */
public class CartRedirectInfo {
    @c_2("redirect")
    public HttpRequest redirect;

}
