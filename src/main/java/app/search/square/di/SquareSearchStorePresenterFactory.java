package app.search.square.di;

import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;

import com.branebex.shopping.views.search.square.presenter.SquareSearchStorePresenter;

import g.m.g_2;

/**
 * get() returns a new store presenter with searchModel and searchKeywordModel set. newInstance
 * alone leaves both unset.
 */
public final class SquareSearchStorePresenterFactory implements g_2<SquareSearchStorePresenter> {
  public final k.b.c_2<SearchRepository> searchModelProvider;

  public final k.b.c_2<SearchKeywordCache> searchKeywordModelProvider;

  public SquareSearchStorePresenterFactory(k.b.c_2<SearchRepository> searchModelProvider,
      k.b.c_2<SearchKeywordCache> searchKeywordModelProvider) {
    this.searchModelProvider = searchModelProvider;
    this.searchKeywordModelProvider = searchKeywordModelProvider;
  }

  @Override
  public SquareSearchStorePresenter get() {
    // Both providers are asked again on each call, so this factory shares nothing between
    // presenters itself.
    SquareSearchStorePresenter instance = newInstance();
    SquareSearchStorePresenterMembersInjector.injectSearchModel(instance, searchModelProvider.get());
    SquareSearchStorePresenterMembersInjector.injectSearchKeywordModel(instance, searchKeywordModelProvider.get());
    return instance;
  }

  public static SquareSearchStorePresenterFactory create(
      k.b.c_2<SearchRepository> searchModelProvider,
      k.b.c_2<SearchKeywordCache> searchKeywordModelProvider) {
    return new SquareSearchStorePresenterFactory(searchModelProvider, searchKeywordModelProvider);
  }

  public static SquareSearchStorePresenter newInstance() {
    return new SquareSearchStorePresenter();
  }
}
