/*
 * Adapts provideCategoryDependency, which binds CheckoutService, to Dagger's Factory interface.
 * get() delegates to the static method, which rejects a null result with a NullPointerException.
 * Nothing is cached here, so each get() calls the module again.
 */
package shop.home.component;

import app.checkout.bag.CheckoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCategoryDependencyFactory implements Factory<CheckoutService> {
    public final AppProvidersModule module;

    public ProvideCategoryDependencyFactory(AppProvidersModule module) {
        this.module = module;
    }

    @Override
    public CheckoutService get() {
        return provideCategoryDependency(module);
    }

    public static ProvideCategoryDependencyFactory create(AppProvidersModule module) {
        return new ProvideCategoryDependencyFactory(module);
    }

    public static CheckoutService provideCategoryDependency(AppProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideCategoryDependency(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
