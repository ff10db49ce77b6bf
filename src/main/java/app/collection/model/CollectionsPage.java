package app.collection.model;

import app.api.model.PageInfo;

import f.k.j.y.c_2;

import java.util.List;

public class CollectionsPage {
    @c_2("collections")
    public List<Collection2> collections;

    @c_2("pagination")
    public PageInfo pagination;

    /**
     * A missing pagination object counts as having no next page.
     */
    public boolean hasNextPage() {
        return pagination != null && pagination.hasNextPage;
    }
}
