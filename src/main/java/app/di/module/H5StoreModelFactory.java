/*
 * Supplies the BannerScriptManager for dependency injection. Each get goes through the static
 * provideH5StoreModel, which asks ModelModule for the instance and fails with the given message
 * instead of handing back a null.
 */
package app.di.module;

import app.nav.tabs.mapper.BannerScriptManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class H5StoreModelFactory implements Factory<BannerScriptManager> {
    public final ModelModule module;

    public H5StoreModelFactory(ModelModule module) {
        this.module = module;
    }

    public static H5StoreModelFactory create(ModelModule module) {
        return new H5StoreModelFactory(module);
    }

    public static BannerScriptManager provideH5StoreModel(ModelModule module) {
        return Preconditions.checkNotNull(module.provideH5StoreModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BannerScriptManager get() {
        return provideH5StoreModel(module);
    }
}
