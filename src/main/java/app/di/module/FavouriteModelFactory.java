/*
 * Supplies the FavoriteCache for dependency injection. Each get calls
 * ModelModule.provideFavouriteModel through the static method, which callers can also use without
 * a factory object, and Dagger's Preconditions.checkNotNull throws with the given message if the
 * module returns null.
 */
package app.di.module;

import app.favorites.store.FavoriteCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavouriteModelFactory implements Factory<FavoriteCache> {
    public final ModelModule module;

    public FavouriteModelFactory(ModelModule module) {
        this.module = module;
    }

    public static FavouriteModelFactory create(ModelModule module) {
        return new FavouriteModelFactory(module);
    }

    public static FavoriteCache provideFavouriteModel(ModelModule module) {
        return Preconditions.checkNotNull(module.provideFavouriteModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FavoriteCache get() {
        return provideFavouriteModel(module);
    }
}
