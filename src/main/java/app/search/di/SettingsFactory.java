/*
 * Supplies FavoriteCache to the injection graph through SearchModule.provideSearchSettings on
 * every get. The value is checked for null first, so a null from the module fails at once with a
 * NullPointerException and never reaches a consumer.
 */
package app.search.di;

import app.favorites.store.FavoriteCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<FavoriteCache> {
    public final SearchModule module;

    public SettingsFactory(SearchModule module) {
        this.module = module;
    }

    public static SettingsFactory create(SearchModule module) {
        return new SettingsFactory(module);
    }

    public static FavoriteCache provideSettings(SearchModule instance) {
        // The static name differs from the module method it calls, provideSearchSettings.
        return Preconditions.checkNotNull(instance.provideSearchSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FavoriteCache get() {
        return provideSettings(module);
    }
}
