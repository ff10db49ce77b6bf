/*
 * Sets the repository and keyword-cache dependencies on an already constructed SearchPresenter.
 * injectMembers reads both providers and passes the results to the static inject methods.
 * SearchPresenterFactory calls those static methods directly. Each method assigns straight to a
 * presenter field from another package, so the fields keywordStore and searchRepository must stay
 * public for this to compile.
 */
package app.search.presenter;

import com.branebex.shopping.views.search.presenter.SearchPresenter;

import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
    public final Provider<SearchRepository> searchModelProvider;

    public final Provider<SearchKeywordCache> keywordCacheProvider;

    public SearchPresenter_MembersInjector(Provider<SearchRepository> searchModelProvider,
                                           Provider<SearchKeywordCache> keywordCacheProvider) {
        this.searchModelProvider = searchModelProvider;
        this.keywordCacheProvider = keywordCacheProvider;
    }

    public static MembersInjector<SearchPresenter> create(
            Provider<SearchRepository> searchModelProvider,
            Provider<SearchKeywordCache> keywordCacheProvider) {
        return new SearchPresenter_MembersInjector(
                searchModelProvider, keywordCacheProvider);
    }

    /**
     * The annotation's string records a field name, but the assignment below writes keywordStore.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.search.presenter.SearchPresenter.mSearchKeywordModel")
    public static void injectSearchKeywordModel(SearchPresenter instance,
                                                SearchKeywordCache searchKeywordModel) {
        instance.keywordStore = searchKeywordModel;
    }

    /**
     * The annotation's string records a field name, but the assignment below writes
     * searchRepository.
     */
    @InjectedFieldSignature("com.branebex.shopping.views.search.presenter.SearchPresenter.mSearchModel")
    public static void injectSearchModel(SearchPresenter instance, SearchRepository searchModel) {
        instance.searchRepository = searchModel;
    }

    @Override
    public void injectMembers(SearchPresenter instance) {
        // Providers are called at injection time, so each injectMembers call uses whatever
        // instance they return then.
        injectSearchModel(instance, searchModelProvider.get());
        injectSearchKeywordModel(instance, keywordCacheProvider.get());
    }
}
