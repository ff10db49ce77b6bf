/*
 * Supplies the StoreHolder for dependency injection. get delegates to the static
 * provideH5DetailModel, which calls ModelModule.provideH5DetailModel and throws through Dagger's
 * Preconditions if that returns null, so nothing injected through this path is null.
 */
package app.di.module;

import app.main.shop.views.h5.detail.model.StoreHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class H5DetailModelFactory implements Factory<StoreHolder> {
    public final ModelModule module;

    public H5DetailModelFactory(ModelModule module) {
        this.module = module;
    }

    public static H5DetailModelFactory create(ModelModule module) {
        return new H5DetailModelFactory(module);
    }

    public static StoreHolder provideH5DetailModel(ModelModule module) {
        return Preconditions.checkNotNull(module.provideH5DetailModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StoreHolder get() {
        return provideH5DetailModel(module);
    }
}
