/*
 * Writes a search repository and a search keyword cache into the public fields of an existing
 * SearchStorePresenter. injectMembers pulls one value from each stored provider on every call. The
 * static inject methods take ready values and are also called by SearchStorePresenter_Factory
 * right after it constructs a presenter.
 */
package app.store.search.presenter.factory;

import com.branebex.shopping.views.store.presenter.SearchStorePresenter;

import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SearchStorePresenter_MembersInjector implements MembersInjector<SearchStorePresenter> {
  public final Provider<SearchRepository> searchModelProvider;

  public final Provider<SearchKeywordCache> searchKeywordModelProvider;

  public SearchStorePresenter_MembersInjector(Provider<SearchRepository> searchModelProvider,
      Provider<SearchKeywordCache> searchKeywordModelProvider) {
    this.searchModelProvider = searchModelProvider;
    this.searchKeywordModelProvider = searchKeywordModelProvider;
  }

  public static MembersInjector<SearchStorePresenter> create(
      Provider<SearchRepository> searchModelProvider,
      Provider<SearchKeywordCache> searchKeywordModelProvider) {
    return new SearchStorePresenter_MembersInjector(searchModelProvider, searchKeywordModelProvider);
  }

  @Override
  public void injectMembers(SearchStorePresenter instance) {
    // Each call queries both providers again, so whether repeated injection assigns the same
    // objects depends on how those providers are scoped.
    injectSearchModel(instance, searchModelProvider.get());
    injectSearchKeywordModel(instance, searchKeywordModelProvider.get());
  }

  /**
   * Assigns the field directly; the annotation records which field of SearchStorePresenter this
   * method writes.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.store.presenter.SearchStorePresenter.searchModel")
  public static void injectSearchModel(SearchStorePresenter instance, SearchRepository searchModel) {
    instance.searchModel = searchModel;
  }

  /**
   * Same direct assignment for the keyword cache; the factory calls it right after
   * injectSearchModel.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.store.presenter.SearchStorePresenter.searchKeywordModel")
  public static void injectSearchKeywordModel(SearchStorePresenter instance,
      SearchKeywordCache searchKeywordModel) {
    instance.searchKeywordModel = searchKeywordModel;
  }
}
