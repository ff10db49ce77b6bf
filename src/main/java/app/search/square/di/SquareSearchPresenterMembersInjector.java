package app.search.square.di;

import app.search.data.SearchKeywordCache;

import com.branebex.shopping.views.search.square.presenter.SquareSearchPresenter;

import g.g_2;
import g.m.i_2;

/**
 * Sets searchKeywordModel on a presenter built elsewhere. The field is written directly from
 * another package, so it must stay public.
 */
public final class SquareSearchPresenterMembersInjector implements g_2<SquareSearchPresenter> {
  public final k.b.c_2<SearchKeywordCache> searchKeywordModelProvider;

  public SquareSearchPresenterMembersInjector(
      k.b.c_2<SearchKeywordCache> searchKeywordModelProvider) {
    this.searchKeywordModelProvider = searchKeywordModelProvider;
  }

  public static g_2<SquareSearchPresenter> create(
      k.b.c_2<SearchKeywordCache> searchKeywordModelProvider) {
    return new SquareSearchPresenterMembersInjector(searchKeywordModelProvider);
  }

  @Override
  public void e(SquareSearchPresenter instance) {
    injectSearchKeywordModel(instance, searchKeywordModelProvider.get());
  }

  @i_2("com.branebex.shopping.views.search.square.presenter.SquareSearchPresenter.searchKeywordModel")
  public static void injectSearchKeywordModel(SquareSearchPresenter instance,
      SearchKeywordCache searchKeywordModel) {
    instance.searchKeywordModel = searchKeywordModel;
  }
}
