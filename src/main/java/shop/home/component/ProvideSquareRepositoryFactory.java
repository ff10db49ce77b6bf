/*
 * Binds HomeProductRepository, the type returned by provideSquareRepository despite the method's
 * name. get() passes the stored module to the static helper, which calls the module and turns a
 * null result into a NullPointerException. No result is kept between calls.
 */
package shop.home.component;

import app.book.convert.HomeProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSquareRepositoryFactory implements Factory<HomeProductRepository> {
    public final AppProvidersModule module;

    public ProvideSquareRepositoryFactory(AppProvidersModule module) {
        this.module = module;
    }

    @Override
    public HomeProductRepository get() {
        return provideSquareRepository(module);
    }

    public static ProvideSquareRepositoryFactory create(AppProvidersModule module) {
        return new ProvideSquareRepositoryFactory(module);
    }

    public static HomeProductRepository provideSquareRepository(AppProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideSquareRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
