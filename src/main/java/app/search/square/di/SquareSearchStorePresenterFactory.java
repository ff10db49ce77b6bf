/*
 * Creates SquareSearchStorePresenter instances for Dagger. get builds the presenter with its
 * no-argument constructor, then sets its search repository and keyword cache fields through the
 * static setters of SquareSearchStorePresenterMembersInjector. Each value is fetched from its
 * provider at that moment.
 */
package app.search.square.di;

import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;

import com.branebex.shopping.views.search.square.presenter.SquareSearchStorePresenter;

import dagger.internal.Factory;

public final class SquareSearchStorePresenterFactory implements Factory<SquareSearchStorePresenter> {
  public final javax.inject.Provider<SearchRepository> searchModelProvider;

  public final javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider;

  public SquareSearchStorePresenterFactory(javax.inject.Provider<SearchRepository> searchModelProvider,
      javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider) {
    this.searchModelProvider = searchModelProvider;
    this.searchKeywordModelProvider = searchKeywordModelProvider;
  }

  @Override
  public SquareSearchStorePresenter get() {
    SquareSearchStorePresenter instance = newInstance();
    // The repository is injected before the keyword cache; if the first provider throws, the
    // second is never asked and no presenter is returned.
    SquareSearchStorePresenterMembersInjector.injectSearchModel(instance, searchModelProvider.get());
    SquareSearchStorePresenterMembersInjector.injectSearchKeywordModel(instance, searchKeywordModelProvider.get());
    return instance;
  }

  public static SquareSearchStorePresenterFactory create(
      javax.inject.Provider<SearchRepository> searchModelProvider,
      javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider) {
    return new SquareSearchStorePresenterFactory(searchModelProvider, searchKeywordModelProvider);
  }

  /**
   * Yields a presenter whose two fields stay null until the injector setters run.
   */
  public static SquareSearchStorePresenter newInstance() {
    return new SquareSearchStorePresenter();
  }
}
