/*
 * Supplies StoreManager from its getInstance() to Dagger, scoped to the activity.
 */
package app.store.di;

import app.di.ActivityScope;

import app.store.model.StoreManager;

import dagger.Module;
import dagger.Provides;

@Module
public class StoreModule {
    @ActivityScope
    @Provides
    public StoreManager provideStoreModel() {
        return StoreManager.getInstance();
    }
}
