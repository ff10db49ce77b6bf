/*
 * Supplies SearchRepository to the injection graph by calling SearchModule.provideSearchRepository
 * on every get. A null result is rejected at once by checkNotNull with a NullPointerException and
 * so never reaches a consumer.
 */
package app.search.di;

import app.search.data.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<SearchRepository> {
    public final SearchModule module;

    public RepositoryFactory(SearchModule module) {
        this.module = module;
    }

    public static RepositoryFactory create(SearchModule module) {
        return new RepositoryFactory(module);
    }

    public static SearchRepository provideSearchRepository(SearchModule instance) {
        // Static so callers can get the checked value without creating a factory.
        return Preconditions.checkNotNull(instance.provideSearchRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchRepository get() {
        return provideSearchRepository(module);
    }
}
