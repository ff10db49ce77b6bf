/*
 * Fills the search repository and keyword cache fields of an existing SquareSearchStorePresenter.
 * injectMembers takes one value from each provider and routes it through the static setters.
 * SquareSearchStorePresenterFactory also calls those setters right after construction, so both
 * paths write the fields the same way.
 */
package app.search.square.di;

import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;

import com.branebex.shopping.views.search.square.presenter.SquareSearchStorePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class SquareSearchStorePresenterMembersInjector implements MembersInjector<SquareSearchStorePresenter> {
  public final javax.inject.Provider<SearchRepository> searchModelProvider;

  public final javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider;

  /**
   * Only the two providers are stored; they are not queried until injectMembers runs, so each
   * injection makes a fresh call to get.
   */
  public SquareSearchStorePresenterMembersInjector(
      javax.inject.Provider<SearchRepository> searchModelProvider,
      javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider) {
    this.searchModelProvider = searchModelProvider;
    this.searchKeywordModelProvider = searchKeywordModelProvider;
  }

  public static MembersInjector<SquareSearchStorePresenter> create(
      javax.inject.Provider<SearchRepository> searchModelProvider,
      javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider) {
    return new SquareSearchStorePresenterMembersInjector(searchModelProvider, searchKeywordModelProvider);
  }

  @Override
  public void injectMembers(SquareSearchStorePresenter instance) {
    injectSearchModel(instance, searchModelProvider.get());
    injectSearchKeywordModel(instance, searchKeywordModelProvider.get());
  }

  /**
   * The annotation names the target field; this class sits in a different package from the
   * presenter, so the field must be public for this direct write to compile.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.search.square.presenter.SquareSearchStorePresenter.searchModel")
  public static void injectSearchModel(SquareSearchStorePresenter instance,
      SearchRepository searchModel) {
    instance.searchModel = searchModel;
  }

  @InjectedFieldSignature("com.branebex.shopping.views.search.square.presenter.SquareSearchStorePresenter.searchKeywordModel")
  public static void injectSearchKeywordModel(SquareSearchStorePresenter instance,
      SearchKeywordCache searchKeywordModel) {
    instance.searchKeywordModel = searchKeywordModel;
  }
}
