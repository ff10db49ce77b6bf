/*
 * Supplies the three fragment tags HomeActivity uses for stores that are neither all-in-one nor
 * supported, with positions as tab indexes: H5 home 0, favourites 1, more 2.
 */
package com.branebex.shopping.views.home;

import app.main.shop.views.h5.home.H5HomeFragment;
import app.favourite.list.FavouriteListFragment;
import app.store.more.MoreFragment;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment tags of the tabs shown for H5 stores, in tab order.
 */
public final class H5FragmentTags extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
    public static final H5FragmentTags INSTANCE = new H5FragmentTags();

    public H5FragmentTags() {
        super(0);
    }

    @Override
    @NotNull
    public final List<String> invoke() {
        // Order must match the H5 branch of HomeActivity.initFragments.
        return Arrays.asList(new String[]{H5HomeFragment.class.getName(), FavouriteListFragment.class.getName(), MoreFragment.class.getName()});
    }
}
