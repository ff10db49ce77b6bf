package app.store.di;

import app.store.model.StoreManager;

import g.m.g_2;
import g.m.p_2;

public final class StoreModuleProvideStoreModelFactory implements g_2<StoreManager> {
    public final StoreModule module;

    public StoreModuleProvideStoreModelFactory(StoreModule module) {
        this.module = module;
    }

    public static StoreModuleProvideStoreModelFactory create(StoreModule module) {
        return new StoreModuleProvideStoreModelFactory(module);
    }

    public static StoreManager proxyProvideStoreModel(StoreModule instance) {
        // The null check means a null from provideStoreModel stops here instead of reaching
        // callers.
        return p_2.c(instance.provideStoreModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each get calls the module again. Any reuse comes from StoreManager.getInstance, not from
     * this factory.
     */
    @Override
    public StoreManager get() {
        return proxyProvideStoreModel(this.module);
    }
}
