/*
 * Exposes BagModule.productRepo() as a Dagger Factory of ProductRepo. Each get() call runs the
 * module method again, so sharing one ProductRepo comes from ProductRepo.getInstance(), not from
 * this class.
 */
package home.bag.di;

import home.recommend.repo.ProductRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepoFactory implements Factory<ProductRepo> {
    public final BagModule module;

    public RepoFactory(BagModule module) {
        this.module = module;
    }

    public static RepoFactory create(BagModule module) {
        return new RepoFactory(module);
    }

    public static ProductRepo provideProductRepo(BagModule module) {
        return Preconditions.checkNotNull(module.productRepo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProductRepo get() {
        return provideProductRepo(module);
    }
}
