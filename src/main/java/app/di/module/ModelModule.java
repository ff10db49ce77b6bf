/*
 * Dagger module whose three @Provides methods each return a static singleton. Every injection
 * through these methods therefore shares one StoreHolder, one FavoriteCache and one
 * BannerScriptManager rather than getting fresh objects.
 */
package app.di.module;

import app.main.shop.views.h5.detail.model.StoreHolder;
import app.nav.tabs.mapper.BannerScriptManager;
import app.favorites.store.FavoriteCache;
import dagger.Module;
import dagger.Provides;

@Module
public class ModelModule {
    @Provides
    public StoreHolder provideH5DetailModel() {
        return StoreHolder.instance;
    }

    @Provides
    public FavoriteCache provideFavouriteModel() {
        return FavoriteCache.INSTANCE;
    }

    @Provides
    public BannerScriptManager provideH5StoreModel() {
        return BannerScriptManager.INSTANCE;
    }
}
