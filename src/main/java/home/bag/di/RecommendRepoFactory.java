/*
 * Wraps BagModule.recommendRepo() as a Dagger Factory for RecommendRepo. get() forwards to the
 * static provideRecommendRepo, which rejects a null return with an error instead of passing null
 * on to where it is injected.
 */
package home.bag.di;

import home.recommend.repo.RecommendRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendRepoFactory implements Factory<RecommendRepo> {
    public final BagModule module;

    public RecommendRepoFactory(BagModule module) {
        this.module = module;
    }

    public static RecommendRepoFactory create(BagModule module) {
        return new RecommendRepoFactory(module);
    }

    public static RecommendRepo provideRecommendRepo(BagModule module) {
        return Preconditions.checkNotNull(module.recommendRepo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecommendRepo get() {
        return provideRecommendRepo(module);
    }
}
