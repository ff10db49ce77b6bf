/*
 * Produces the FavoriteCache binding. get() delegates to the static provideFavouriteModel, which
 * asks the module for the value and fails with a NullPointerException instead of returning null.
 * Each call reaches the module again, because this class keeps no value.
 */
package shop.home.component;

import app.favorites.store.FavoriteCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFavouriteModelFactory implements Factory<FavoriteCache> {
    public final AppProvidersModule module;

    public ProvideFavouriteModelFactory(AppProvidersModule module) {
        this.module = module;
    }

    @Override
    public FavoriteCache get() {
        return provideFavouriteModel(module);
    }

    public static ProvideFavouriteModelFactory create(AppProvidersModule module) {
        return new ProvideFavouriteModelFactory(module);
    }

    public static FavoriteCache provideFavouriteModel(AppProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideFavouriteModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
