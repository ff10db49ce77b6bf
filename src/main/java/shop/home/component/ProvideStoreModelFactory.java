/*
 * Supplies StoreManager by calling provideStoreModel on the held module. The static helper
 * null-checks the result and throws a NullPointerException instead of returning null. Each get()
 * call repeats the module call.
 */
package shop.home.component;

import app.store.model.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStoreModelFactory implements Factory<StoreManager> {
    public final AppProvidersModule module;

    public ProvideStoreModelFactory(AppProvidersModule module) {
        this.module = module;
    }

    @Override
    public StoreManager get() {
        return provideStoreModel(module);
    }

    public static ProvideStoreModelFactory create(AppProvidersModule module) {
        return new ProvideStoreModelFactory(module);
    }

    public static StoreManager provideStoreModel(AppProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideStoreModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
