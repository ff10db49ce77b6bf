/*
 * Declares how the search screens get their collaborators. Each provider returns an existing
 * shared object, from a static INSTANCE field or a getInstance call, and constructs nothing. Each
 * factory class here calls one of these methods.
 */
package app.search.di;

import app.favorites.store.FavoriteCache;
import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;
import app.store.model.StoreManager;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {
    @Provides
    public FavoriteCache provideSearchSettings() {
        // Although this method is named for settings, it returns the shared FavoriteCache.
        return FavoriteCache.INSTANCE;
    }

    @Provides
    public SearchKeywordCache provideKeywordCache() {
        return SearchKeywordCache.getInstance();
    }

    @Provides
    public SearchRepository provideSearchRepository() {
        return SearchRepository.getInstance();
    }

    @Provides
    public StoreManager provideTracker() {
        // Although this method is named for a tracker, it returns the StoreManager from
        // getInstance.
        return StoreManager.getInstance();
    }
}
