/*
 * Injects the SearchKeywordCache dependency into an already constructed SquareSearchPresenter.
 * injectMembers pulls a value from the provider and hands it to the static
 * injectSearchKeywordModel. The matching factory also calls that setter directly after creating a
 * presenter.
 */
package app.search.square.di;

import app.search.data.SearchKeywordCache;

import com.branebex.shopping.views.search.square.presenter.SquareSearchPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class SquareSearchPresenterMembersInjector implements MembersInjector<SquareSearchPresenter> {
  public final javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider;

  public SquareSearchPresenterMembersInjector(
      javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider) {
    this.searchKeywordModelProvider = searchKeywordModelProvider;
  }

  public static MembersInjector<SquareSearchPresenter> create(
      javax.inject.Provider<SearchKeywordCache> searchKeywordModelProvider) {
    return new SquareSearchPresenterMembersInjector(searchKeywordModelProvider);
  }

  @Override
  public void injectMembers(SquareSearchPresenter instance) {
    injectSearchKeywordModel(instance, searchKeywordModelProvider.get());
  }

  /**
   * The annotation names the presenter field this setter writes; the presenter lives in another
   * package, so that field must be public for the direct assignment below to compile.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.search.square.presenter.SquareSearchPresenter.searchKeywordModel")
  public static void injectSearchKeywordModel(SquareSearchPresenter instance,
      SearchKeywordCache searchKeywordModel) {
    instance.searchKeywordModel = searchKeywordModel;
  }
}
