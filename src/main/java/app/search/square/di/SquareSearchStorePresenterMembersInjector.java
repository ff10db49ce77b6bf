package app.search.square.di;

import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;

import com.branebex.shopping.views.search.square.presenter.SquareSearchStorePresenter;

import g.g_2;
import g.m.i_2;

/**
 * Writes both model fields onto a SquareSearchStorePresenter built elsewhere. They are set from
 * another package, so both fields must stay public.
 */
public final class SquareSearchStorePresenterMembersInjector implements g_2<SquareSearchStorePresenter> {
  public final k.b.c_2<SearchRepository> searchModelProvider;

  public final k.b.c_2<SearchKeywordCache> searchKeywordModelProvider;

  public SquareSearchStorePresenterMembersInjector(
      k.b.c_2<SearchRepository> searchModelProvider,
      k.b.c_2<SearchKeywordCache> searchKeywordModelProvider) {
    this.searchModelProvider = searchModelProvider;
    this.searchKeywordModelProvider = searchKeywordModelProvider;
  }

  public static g_2<SquareSearchStorePresenter> create(
      k.b.c_2<SearchRepository> searchModelProvider,
      k.b.c_2<SearchKeywordCache> searchKeywordModelProvider) {
    return new SquareSearchStorePresenterMembersInjector(searchModelProvider, searchKeywordModelProvider);
  }

  @Override
  public void e(SquareSearchStorePresenter instance) {
    injectSearchModel(instance, searchModelProvider.get());
    injectSearchKeywordModel(instance, searchKeywordModelProvider.get());
  }

  @i_2("com.branebex.shopping.views.search.square.presenter.SquareSearchStorePresenter.searchModel")
  public static void injectSearchModel(SquareSearchStorePresenter instance,
      SearchRepository searchModel) {
    instance.searchModel = searchModel;
  }

  @i_2("com.branebex.shopping.views.search.square.presenter.SquareSearchStorePresenter.searchKeywordModel")
  public static void injectSearchKeywordModel(SquareSearchStorePresenter instance,
      SearchKeywordCache searchKeywordModel) {
    instance.searchKeywordModel = searchKeywordModel;
  }
}
