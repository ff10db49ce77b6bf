/*
 * Assigns the four dependencies of an existing SquareSearchProductPresenter: the search
 * repository, favourite cache, store manager and keyword cache. injectMembers fetches one value
 * from each stored provider and passes it to the matching static setter.
 * SquareSearchProductPresenterFactory calls the same static setters directly, which keeps the
 * field writes in one place. The injector keeps no state besides the four providers.
 */
package app.search.square.di;

import app.favorites.store.FavoriteCache;
import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;
import app.store.model.StoreManager;

import com.branebex.shopping.views.search.square.presenter.SquareSearchProductPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class SquareSearchProductPresenterMembersInjector implements MembersInjector<SquareSearchProductPresenter> {
  public final javax.inject.Provider<SearchRepository> searchModelProvider;

  public final javax.inject.Provider<FavoriteCache> favouriteModelProvider;

  public final javax.inject.Provider<StoreManager> storeModelProvider;

  public final javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider;

  /**
   * The constructor only stores the providers; none is queried until injectMembers runs.
   */
  public SquareSearchProductPresenterMembersInjector(
      javax.inject.Provider<SearchRepository> searchModelProvider,
      javax.inject.Provider<FavoriteCache> favouriteModelProvider, javax.inject.Provider<StoreManager> storeModelProvider,
      javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider) {
    this.searchModelProvider = searchModelProvider;
    this.favouriteModelProvider = favouriteModelProvider;
    this.storeModelProvider = storeModelProvider;
    this.searchKeywordModelProvider = searchKeywordModelProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<SquareSearchProductPresenter> create(
      javax.inject.Provider<SearchRepository> searchModelProvider,
      javax.inject.Provider<FavoriteCache> favouriteModelProvider,
      javax.inject.Provider<StoreManager> storeModelProvider,
      javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider) {
    return new SquareSearchProductPresenterMembersInjector(searchModelProvider, favouriteModelProvider, storeModelProvider, searchKeywordModelProvider);
  }

  @Override
  public void injectMembers(SquareSearchProductPresenter instance) {
    // Providers are called in the order search, favourite, store, keyword; if one throws, the
    // later fields keep whatever values they had before.
    injectSearchModel(instance, searchModelProvider.get());
    injectFavouriteModel(instance, favouriteModelProvider.get());
    injectStoreModel(instance, storeModelProvider.get());
    injectSearchKeywordModel(instance, searchKeywordModelProvider.get());
  }

  /**
   * Each annotation records the fully qualified presenter field its setter writes; the write
   * crosses packages, so these presenter fields must be public.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.search.square.presenter.SquareSearchProductPresenter.searchModel")
  public static void injectSearchModel(SquareSearchProductPresenter instance,
      SearchRepository searchModel) {
    instance.searchModel = searchModel;
  }

  @InjectedFieldSignature("com.branebex.shopping.views.search.square.presenter.SquareSearchProductPresenter.favouriteModel")
  public static void injectFavouriteModel(SquareSearchProductPresenter instance,
      FavoriteCache favouriteModel) {
    instance.favouriteModel = favouriteModel;
  }

  @InjectedFieldSignature("com.branebex.shopping.views.search.square.presenter.SquareSearchProductPresenter.storeModel")
  public static void injectStoreModel(SquareSearchProductPresenter instance,
      StoreManager storeModel) {
    instance.storeModel = storeModel;
  }

  /**
   * No null check is made here, so a null from the provider is stored as is.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.search.square.presenter.SquareSearchProductPresenter.searchKeywordModel")
  public static void injectSearchKeywordModel(SquareSearchProductPresenter instance,
      SearchKeywordCache searchKeywordModel) {
    instance.searchKeywordModel = searchKeywordModel;
  }
}
