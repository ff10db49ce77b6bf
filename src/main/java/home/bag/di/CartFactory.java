/*
 * Adapts BagModule.cart() to Dagger's Factory interface so the FavoriteCache can be requested
 * through get(). The static create and provideCart let callers build the factory, or get the value
 * without one.
 */
package home.bag.di;

import app.favorites.store.FavoriteCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartFactory implements Factory<FavoriteCache> {
    public final BagModule module;

    public CartFactory(BagModule module) {
        this.module = module;
    }

    public static CartFactory create(BagModule module) {
        return new CartFactory(module);
    }

    public static FavoriteCache provideCart(BagModule module) {
        return Preconditions.checkNotNull(module.cart(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FavoriteCache get() {
        return provideCart(module);
    }
}
