/*
 * Supplies SearchKeywordCache to the injection graph by calling SearchModule.provideKeywordCache
 * on every get. The result is checked for null first, so a null from the module fails at once with
 * NullPointerException and never reaches consumers.
 */
package app.search.di;

import app.search.data.SearchKeywordCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeywordCacheFactory implements Factory<SearchKeywordCache> {
    public final SearchModule module;

    public KeywordCacheFactory(SearchModule module) {
        this.module = module;
    }

    public static KeywordCacheFactory create(SearchModule module) {
        return new KeywordCacheFactory(module);
    }

    public static SearchKeywordCache provideKeywordCache(SearchModule instance) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideKeywordCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchKeywordCache get() {
        return provideKeywordCache(module);
    }
}
