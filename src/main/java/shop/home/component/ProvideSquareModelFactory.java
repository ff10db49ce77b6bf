/*
 * Supplies SquareCatalogRepository through the module's provideSquareModel. The static helper
 * checks the returned value for null and throws a NullPointerException with a fixed message if it
 * is missing. Every get() call repeats the module call; this class caches nothing.
 */
package shop.home.component;

import app.square.catalog.SquareCatalogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSquareModelFactory implements Factory<SquareCatalogRepository> {
    public final AppProvidersModule module;

    public ProvideSquareModelFactory(AppProvidersModule module) {
        this.module = module;
    }

    @Override
    public SquareCatalogRepository get() {
        return provideSquareModel(module);
    }

    public static ProvideSquareModelFactory create(AppProvidersModule module) {
        return new ProvideSquareModelFactory(module);
    }

    public static SquareCatalogRepository provideSquareModel(AppProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideSquareModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
