/*
 * Wraps SplashModule.provideStoreModel as a Dagger Factory. Each get call asks the module again,
 * and the shared static proxy rejects a null result.
 */
package app.splash.module;

import app.store.model.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashModuleProvideStoreModelFactory implements Factory<StoreManager> {
    public final SplashModule module;

    public SplashModuleProvideStoreModelFactory(SplashModule module) {
        this.module = module;
    }

    @Override
    public StoreManager get() {
        return proxyProvideStoreModel(module);
    }

    public static SplashModuleProvideStoreModelFactory create(SplashModule module) {
        return new SplashModuleProvideStoreModelFactory(module);
    }

    public static StoreManager proxyProvideStoreModel(SplashModule instance) {
        // A null from the module throws here with this message instead of being injected into a
        // presenter.
        return Preconditions.checkNotNull(instance.provideStoreModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
