package app.store.search.presenter.factory;

import com.branebex.shopping.views.store.presenter.SearchStorePresenter;

import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;

import g.m.g_2;

import k.b.c_2;

/**
 * Builds a SearchStorePresenter with its no-argument constructor, then fills its two fields
 * through the members injector. Each get() returns a new presenter.
 */
public final class SearchStorePresenter_Factory implements g_2<SearchStorePresenter> {
  public final c_2<SearchRepository> searchModelProvider;

  public final c_2<SearchKeywordCache> searchKeywordModelProvider;

  public SearchStorePresenter_Factory(c_2<SearchRepository> searchModelProvider,
      c_2<SearchKeywordCache> searchKeywordModelProvider) {
    this.searchModelProvider = searchModelProvider;
    this.searchKeywordModelProvider = searchKeywordModelProvider;
  }

  @Override
  public SearchStorePresenter get() {
    // The presenter is created first and injected after, so its constructor cannot rely on
    // searchModel or searchKeywordModel being set.
    SearchStorePresenter instance = newSearchStorePresenter();
    SearchStorePresenter_MembersInjector.injectSearchModel(instance, searchModelProvider.get());
    SearchStorePresenter_MembersInjector.injectSearchKeywordModel(instance, searchKeywordModelProvider.get());
    return instance;
  }

  public static SearchStorePresenter_Factory create(
      c_2<SearchRepository> searchModelProvider,
      c_2<SearchKeywordCache> searchKeywordModelProvider) {
    return new SearchStorePresenter_Factory(searchModelProvider, searchKeywordModelProvider);
  }

  public static SearchStorePresenter newSearchStorePresenter() {
    return new SearchStorePresenter();
  }
}
