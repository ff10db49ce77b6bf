/*
 * Supplies the fragment tags for supported (native) stores as a no-argument function, so
 * HomeActivity can hand INSTANCE to a lazy delegate. Positions are tab indexes: home 0, category
 * 1, bag 2, favourites 3, more 4.
 */
package com.branebex.shopping.views.home;

import com.branebex.shopping.views.home.bag.BagFragment;
import app.home.category.fragment.CategoryFragment;
import app.favourite.list.FavouriteListFragment;
import com.branebex.shopping.views.home.home.HomeFragment;
import app.store.more.MoreFragment;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment tags of the tabs shown for native stores, in tab order.
 */
public final class NativeFragmentTags extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
    public static final NativeFragmentTags INSTANCE = new NativeFragmentTags();

    public NativeFragmentTags() {
        super(0);
    }

    @Override
    @NotNull
    public final List<String> invoke() {
        // Order must match the supported-store branch of HomeActivity.initFragments; position 2 is
        // also where showBagQuantity puts the count.
        return Arrays.asList(new String[]{HomeFragment.class.getName(), CategoryFragment.class.getName(), BagFragment.class.getName(), FavouriteListFragment.class.getName(), MoreFragment.class.getName()});
    }
}
