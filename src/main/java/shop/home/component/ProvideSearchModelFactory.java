/*
 * Returns the BannerScriptManager bound by provideSearchModel. get() and the static helper do the
 * same work: call the module, then let Preconditions.checkNotNull throw if the module gave null.
 * No value is held between calls.
 */
package shop.home.component;

import app.nav.tabs.mapper.BannerScriptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSearchModelFactory implements Factory<BannerScriptManager> {
    public final AppProvidersModule module;

    public ProvideSearchModelFactory(AppProvidersModule module) {
        this.module = module;
    }

    @Override
    public BannerScriptManager get() {
        return provideSearchModel(module);
    }

    public static ProvideSearchModelFactory create(AppProvidersModule module) {
        return new ProvideSearchModelFactory(module);
    }

    public static BannerScriptManager provideSearchModel(AppProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideSearchModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
