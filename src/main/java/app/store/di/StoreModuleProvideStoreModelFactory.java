/*
 * Lets Dagger obtain StoreManager through StoreModule, calling the module's provider method on
 * each get() and rejecting a null result.
 */
package app.store.di;

import app.store.model.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreModuleProvideStoreModelFactory implements Factory<StoreManager> {
    public final StoreModule module;

    public StoreModuleProvideStoreModelFactory(StoreModule module) {
        this.module = module;
    }

    public static StoreModuleProvideStoreModelFactory create(StoreModule module) {
        return new StoreModuleProvideStoreModelFactory(module);
    }

    public static StoreManager proxyProvideStoreModel(StoreModule instance) {
        // A null from provideStoreModel throws a NullPointerException with this message instead of
        // being injected.
        return Preconditions.checkNotNull(instance.provideStoreModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StoreManager get() {
        // No caching here; any reuse within a scope comes from the component around this factory.
        return proxyProvideStoreModel(this.module);
    }
}
