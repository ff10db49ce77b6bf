/*
 * Dagger factory that builds a SearchStorePresenter through its no-argument constructor and then
 * fills its two injected fields from the providers. Every get() call creates a fresh presenter and
 * queries each provider once, repository first and keyword cache second, leaving the field writes
 * to the members injector's static methods.
 */
package app.store.search.presenter.factory;

import com.branebex.shopping.views.store.presenter.SearchStorePresenter;

import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchStorePresenter_Factory implements Factory<SearchStorePresenter> {
  public final Provider<SearchRepository> searchModelProvider;

  public final Provider<SearchKeywordCache> searchKeywordModelProvider;

  public SearchStorePresenter_Factory(Provider<SearchRepository> searchModelProvider,
      Provider<SearchKeywordCache> searchKeywordModelProvider) {
    this.searchModelProvider = searchModelProvider;
    this.searchKeywordModelProvider = searchKeywordModelProvider;
  }

  @Override
  public SearchStorePresenter get() {
    // Fields are injected only after construction, so the presenter's constructor cannot use
    // searchModel or searchKeywordModel.
    SearchStorePresenter instance = newSearchStorePresenter();
    SearchStorePresenter_MembersInjector.injectSearchModel(instance, searchModelProvider.get());
    SearchStorePresenter_MembersInjector.injectSearchKeywordModel(instance, searchKeywordModelProvider.get());
    return instance;
  }

  /**
   * Static entry for wiring code; the providers are only stored here and are not queried until
   * get().
   */
  public static SearchStorePresenter_Factory create(
      Provider<SearchRepository> searchModelProvider,
      Provider<SearchKeywordCache> searchKeywordModelProvider) {
    return new SearchStorePresenter_Factory(searchModelProvider, searchKeywordModelProvider);
  }

  public static SearchStorePresenter newSearchStorePresenter() {
    return new SearchStorePresenter();
  }
}
