/*
 * Builds a new SearchPresenter on each get call and fills in its repository and keyword-cache
 * fields. It does this through the member-injection helpers, using values taken from the two
 * providers at that moment. Because the presenter is made with its no-argument constructor, those
 * fields stay unset until get finishes. Code that calls newPresenter directly gets a presenter
 * with neither dependency set.
 */
package app.search.presenter;

import com.branebex.shopping.views.search.presenter.SearchPresenter;

import app.search.data.SearchKeywordCache;
import app.search.data.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
    /**
     * The repository provider, read once per get call.
     */
    public final Provider<SearchRepository> searchModelProvider;

    public final Provider<SearchKeywordCache> keywordCacheProvider;

    public SearchPresenterFactory(Provider<SearchRepository> searchModelProvider,
                                  Provider<SearchKeywordCache> keywordCacheProvider) {
        this.searchModelProvider = searchModelProvider;
        this.keywordCacheProvider = keywordCacheProvider;
    }

    public static SearchPresenterFactory create(
            Provider<SearchRepository> searchModelProvider,
            Provider<SearchKeywordCache> keywordCacheProvider) {
        return new SearchPresenterFactory(
                searchModelProvider, keywordCacheProvider);
    }

    public static SearchPresenter newPresenter() {
        // Creates the presenter with no dependencies set.
        return new SearchPresenter();
    }

    @Override
    public SearchPresenter get() {
        SearchPresenter instance = newPresenter();
        // The repository is set first, then the keyword cache. Both come from fresh provider
        // calls, although the module's providers return shared instances.
        SearchPresenter_MembersInjector.injectSearchModel(instance, searchModelProvider.get());
        SearchPresenter_MembersInjector.injectSearchKeywordModel(instance, keywordCacheProvider.get());
        return instance;
    }
}
