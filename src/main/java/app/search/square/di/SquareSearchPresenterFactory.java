/*
 * Supplies SquareSearchPresenter instances for Dagger. get creates the presenter with its
 * no-argument constructor, then fills its searchKeywordModel field from the stored provider. It
 * does this through the static setter in SquareSearchPresenterMembersInjector, so the field
 * assignment lives in one place.
 */
package app.search.square.di;

import app.search.data.SearchKeywordCache;

import com.branebex.shopping.views.search.square.presenter.SquareSearchPresenter;

import dagger.internal.Factory;

public final class SquareSearchPresenterFactory implements Factory<SquareSearchPresenter> {
  public final javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider;

  public SquareSearchPresenterFactory(
      javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider) {
    this.searchKeywordModelProvider = searchKeywordModelProvider;
  }

  @Override
  public SquareSearchPresenter get() {
    SquareSearchPresenter instance = newInstance();
    // The provider is asked on every get call, so each presenter receives whatever that provider
    // returns at that moment.
    SquareSearchPresenterMembersInjector.injectSearchKeywordModel(instance, searchKeywordModelProvider.get());
    return instance;
  }

  public static SquareSearchPresenterFactory create(
      javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider) {
    return new SquareSearchPresenterFactory(searchKeywordModelProvider);
  }

  public static SquareSearchPresenter newInstance() {
    return new SquareSearchPresenter();
  }
}
