package app.follow.model;

import app.store.model.StoreModel;

import dagger.Module;
import dagger.Provides;

import org.jetbrains.annotations.NotNull;

/**
 * StoreModule.
 */
@Module
public final class StoreModule {

    /**
     * StoreModel 提供.
     *
     * @return StoreModel
     */
    @Provides
    @NotNull
    public final StoreModel provideStoreModel() {
        // Returns the shared StoreModel instance rather than a new one.
        StoreModel model = StoreModel.getInstance();
        return model;
    }
}
