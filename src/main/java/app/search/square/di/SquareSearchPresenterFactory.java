package app.search.square.di;

import app.search.data.SearchKeywordCache;

import com.branebex.shopping.views.search.square.presenter.SquareSearchPresenter;

import g.m.g_2;

/**
 * Each get() builds a new SquareSearchPresenter and sets searchKeywordModel through the members
 * injector's static setter, the same path member injection uses.
 */
public final class SquareSearchPresenterFactory implements g_2<SquareSearchPresenter> {
  public final k.b.c_2<SearchKeywordCache> searchKeywordModelProvider;

  public SquareSearchPresenterFactory(
      k.b.c_2<SearchKeywordCache> searchKeywordModelProvider) {
    this.searchKeywordModelProvider = searchKeywordModelProvider;
  }

  @Override
  public SquareSearchPresenter get() {
    SquareSearchPresenter instance = newInstance();
    SquareSearchPresenterMembersInjector.injectSearchKeywordModel(instance, searchKeywordModelProvider.get());
    return instance;
  }

  public static SquareSearchPresenterFactory create(
      k.b.c_2<SearchKeywordCache> searchKeywordModelProvider) {
    return new SquareSearchPresenterFactory(searchKeywordModelProvider);
  }

  public static SquareSearchPresenter newInstance() {
    return new SquareSearchPresenter();
  }
}
