package app.store.di;

import app.di.ActivityScope;

import app.store.model.StoreManager;

import g.h_2;
import g.i_2;

/**
 * Hands out the StoreManager shared instance instead of creating a manager for each activity.
 */
@h_2
public class StoreModule {
    @ActivityScope
    @i_2
    public StoreManager provideStoreModel() {
        return StoreManager.getInstance();
    }
}
