/*
 * Supplies the all-in-one store's fragment tags as a no-argument function, so HomeActivity can
 * hand INSTANCE to a lazy delegate. Each tag is a fragment's class name, and list position is the
 * tab index: square 0, category 1, DorleRio 2, favourites 3, more 4.
 */
package com.branebex.shopping.views.home;

import app.home.category.fragment.CategoryFragment;
import app.favourite.list.FavouriteListFragment;
import app.store.more.MoreFragment;
import app.home.square.SquareFragment;
import app.dorlerio.view.DorleRioFragment;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment tags of the tabs shown for all-in-one stores, in tab order.
 */
public final class AllInOneFragmentTags extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
    public static final AllInOneFragmentTags INSTANCE = new AllInOneFragmentTags();

    public AllInOneFragmentTags() {
        super(0);
    }

    @Override
    @NotNull
    public final List<String> invoke() {
        // Order must match the all-in-one branch of HomeActivity.initFragments, which expects a
        // fixed fragment type at each position.
        return Arrays.asList(new String[]{SquareFragment.class.getName(), CategoryFragment.class.getName(), DorleRioFragment.class.getName(), FavouriteListFragment.class.getName(), MoreFragment.class.getName()});
    }
}
