/*
 * Builds SquareSearchProductPresenter instances for Dagger from four providers: a search
 * repository, a favourites cache, a store manager and a keyword cache. get constructs the
 * presenter with no arguments, then assigns each of the four fields through the static setters of
 * SquareSearchProductPresenterMembersInjector. This class therefore holds only the providers and
 * the creation order, and create is the static entry point that wraps the constructor.
 */
package app.search.square.di;

import app.favorites.store.FavoriteCache;
import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;
import app.store.model.StoreManager;

import com.branebex.shopping.views.search.square.presenter.SquareSearchProductPresenter;

import dagger.internal.Factory;

public final class SquareSearchProductPresenterFactory implements Factory<SquareSearchProductPresenter> {
  /**
   * Each provider field is read once per get call; no result is cached here.
   */
  public final javax.inject.Provider<SearchRepository> searchModelProvider;

  public final javax.inject.Provider<FavoriteCache> favouriteModelProvider;

  public final javax.inject.Provider<StoreManager> storeModelProvider;

  public final javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider;

  public SquareSearchProductPresenterFactory(javax.inject.Provider<SearchRepository> searchModelProvider,
      javax.inject.Provider<FavoriteCache> favouriteModelProvider, javax.inject.Provider<StoreManager> storeModelProvider,
      javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider) {
    this.searchModelProvider = searchModelProvider;
    this.favouriteModelProvider = favouriteModelProvider;
    this.storeModelProvider = storeModelProvider;
    this.searchKeywordModelProvider = searchKeywordModelProvider;
  }

  @Override
  public SquareSearchProductPresenter get() {
    SquareSearchProductPresenter instance = newInstance();
    // Fields are set in a fixed order; if any provider throws, the remaining fields stay unset and
    // no presenter is returned.
    SquareSearchProductPresenterMembersInjector.injectSearchModel(instance, searchModelProvider.get());
    SquareSearchProductPresenterMembersInjector.injectFavouriteModel(instance, favouriteModelProvider.get());
    SquareSearchProductPresenterMembersInjector.injectStoreModel(instance, storeModelProvider.get());
    SquareSearchProductPresenterMembersInjector.injectSearchKeywordModel(instance, searchKeywordModelProvider.get());
    return instance;
  }

  public static SquareSearchProductPresenterFactory create(
      javax.inject.Provider<SearchRepository> searchModelProvider,
      javax.inject.Provider<FavoriteCache> favouriteModelProvider,
      javax.inject.Provider<StoreManager> storeModelProvider,
      javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider) {
    return new SquareSearchProductPresenterFactory(searchModelProvider, favouriteModelProvider, storeModelProvider, searchKeywordModelProvider);
  }

  /**
   * Returns a bare presenter with all four fields still null; callers outside get must inject them
   * before use.
   */
  public static SquareSearchProductPresenter newInstance() {
    return new SquareSearchProductPresenter();
  }
}
