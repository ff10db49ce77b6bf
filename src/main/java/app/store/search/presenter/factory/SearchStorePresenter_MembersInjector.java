package app.store.search.presenter.factory;

import com.branebex.shopping.views.store.presenter.SearchStorePresenter;

import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;

import g.g_2;
import g.m.i_2;

import k.b.c_2;

/**
 * Assigns searchModel and searchKeywordModel directly on an existing SearchStorePresenter, so
 * those fields must stay reachable from this package and keep these names.
 */
public final class SearchStorePresenter_MembersInjector implements g_2<SearchStorePresenter> {
  public final c_2<SearchRepository> searchModelProvider;

  public final c_2<SearchKeywordCache> searchKeywordModelProvider;

  public SearchStorePresenter_MembersInjector(c_2<SearchRepository> searchModelProvider,
      c_2<SearchKeywordCache> searchKeywordModelProvider) {
    this.searchModelProvider = searchModelProvider;
    this.searchKeywordModelProvider = searchKeywordModelProvider;
  }

  public static g_2<SearchStorePresenter> create(
      c_2<SearchRepository> searchModelProvider,
      c_2<SearchKeywordCache> searchKeywordModelProvider) {
    return new SearchStorePresenter_MembersInjector(searchModelProvider, searchKeywordModelProvider);
  }

  @Override
  public void e(SearchStorePresenter instance) {
    // Each call asks both providers again. Whether presenters share repository or cache instances
    // depends on how the providers were built.
    injectSearchModel(instance, searchModelProvider.get());
    injectSearchKeywordModel(instance, searchKeywordModelProvider.get());
  }

  @i_2("com.branebex.shopping.views.store.presenter.SearchStorePresenter.searchModel")
  public static void injectSearchModel(SearchStorePresenter instance, SearchRepository searchModel) {
    // Plain field assignment with no null check, so whatever the provider returned is stored as
    // is.
    instance.searchModel = searchModel;
  }

  @i_2("com.branebex.shopping.views.store.presenter.SearchStorePresenter.searchKeywordModel")
  public static void injectSearchKeywordModel(SearchStorePresenter instance,
      SearchKeywordCache searchKeywordModel) {
    instance.searchKeywordModel = searchKeywordModel;
  }
}
