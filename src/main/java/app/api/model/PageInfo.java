package app.api.model;

import f.k.j.y.c_2;

import java.io.Serializable;

/**
 * The fixed serialVersionUID keeps saved copies readable across compatible field changes.
 */
public class PageInfo implements Serializable {
    public static final long serialVersionUID = 1L;
    @c_2("has_next_page")
    public boolean hasNextPage;
    @c_2("total")
    public int total;
    @c_2("page")
    public int page;
    @c_2("limit")
    public int limit;
}
