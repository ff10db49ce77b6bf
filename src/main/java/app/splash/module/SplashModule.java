/*
 * Supplies the StoreManager singleton to Dagger, cached once per activity scope.
 */
package app.splash.module;

import app.di.ActivityScope;

import app.store.model.StoreManager;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {

    @ActivityScope
    @Provides
    public StoreManager provideStoreModel() {
        return StoreManager.getInstance();
    }
}
