package app.api.cart.model;

import f.k.j.y.c_2;

import java.util.List;

/**
 * List form of CartRedirectInfo's single redirect. redirects may be null or empty.
 */
public class CartRedirects {
    @c_2("redirects")
    public List<HttpRequest> redirects;

}
