package app.search.square.di;

import app.favorites.store.FavoriteCache;
import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;
import app.store.model.StoreManager;

import com.branebex.shopping.views.search.square.presenter.SquareSearchProductPresenter;

import g.g_2;
import g.m.i_2;

/**
 * Fills the four model fields of a SquareSearchProductPresenter built elsewhere. Each field is
 * assigned directly from another package, so all four must stay public on the presenter.
 */
public final class SquareSearchProductPresenterMembersInjector implements g_2<SquareSearchProductPresenter> {
  public final k.b.c_2<SearchRepository> searchModelProvider;

  public final k.b.c_2<FavoriteCache> favouriteModelProvider;

  public final k.b.c_2<StoreManager> storeModelProvider;

  public final k.b.c_2<SearchKeywordCache> searchKeywordModelProvider;

  public SquareSearchProductPresenterMembersInjector(
      k.b.c_2<SearchRepository> searchModelProvider,
      k.b.c_2<FavoriteCache> favouriteModelProvider, k.b.c_2<StoreManager> storeModelProvider,
      k.b.c_2<SearchKeywordCache> searchKeywordModelProvider) {
    this.searchModelProvider = searchModelProvider;
    this.favouriteModelProvider = favouriteModelProvider;
    this.storeModelProvider = storeModelProvider;
    this.searchKeywordModelProvider = searchKeywordModelProvider;
  }

  public static g_2<SquareSearchProductPresenter> create(
      k.b.c_2<SearchRepository> searchModelProvider,
      k.b.c_2<FavoriteCache> favouriteModelProvider,
      k.b.c_2<StoreManager> storeModelProvider,
      k.b.c_2<SearchKeywordCache> searchKeywordModelProvider) {
    return new SquareSearchProductPresenterMembersInjector(searchModelProvider, favouriteModelProvider, storeModelProvider, searchKeywordModelProvider);
  }

  @Override
  public void e(SquareSearchProductPresenter instance) {
    injectSearchModel(instance, searchModelProvider.get());
    injectFavouriteModel(instance, favouriteModelProvider.get());
    injectStoreModel(instance, storeModelProvider.get());
    injectSearchKeywordModel(instance, searchKeywordModelProvider.get());
  }

  /**
   * Overwrites any earlier value. Whatever the provider returned, null included, is stored as it
   * is.
   */
  @i_2("com.branebex.shopping.views.search.square.presenter.SquareSearchProductPresenter.searchModel")
  public static void injectSearchModel(SquareSearchProductPresenter instance,
      SearchRepository searchModel) {
    instance.searchModel = searchModel;
  }

  @i_2("com.branebex.shopping.views.search.square.presenter.SquareSearchProductPresenter.favouriteModel")
  public static void injectFavouriteModel(SquareSearchProductPresenter instance,
      FavoriteCache favouriteModel) {
    instance.favouriteModel = favouriteModel;
  }

  @i_2("com.branebex.shopping.views.search.square.presenter.SquareSearchProductPresenter.storeModel")
  public static void injectStoreModel(SquareSearchProductPresenter instance,
      StoreManager storeModel) {
    instance.storeModel = storeModel;
  }

  @i_2("com.branebex.shopping.views.search.square.presenter.SquareSearchProductPresenter.searchKeywordModel")
  public static void injectSearchKeywordModel(SquareSearchProductPresenter instance,
      SearchKeywordCache searchKeywordModel) {
    instance.searchKeywordModel = searchKeywordModel;
  }
}
