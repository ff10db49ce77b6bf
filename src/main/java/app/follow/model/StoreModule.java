package app.follow.model;

import app.store.model.StoreManager;

import dagger.Module;
import dagger.Provides;

import org.jetbrains.annotations.NotNull;

/**
 * StoreModule.
 */
@Module
public final class StoreModule {

    /**
     * StoreManager 提供.
     *
     * @return StoreManager
     */
    @Provides
    @NotNull
    public final StoreManager provideStoreModel() {
        // Returns the shared StoreManager instance rather than a new one.
        StoreManager model = StoreManager.getInstance();
        return model;
    }
}
