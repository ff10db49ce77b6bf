/*
 * Dagger factory for the SquareCatalogRepository binding; each get calls
 * CategoryModule.provideProductCatalog.
 */
package app.shop.feature.page.home.category.di;

import app.square.catalog.SquareCatalogRepository;

import dagger.internal.Preconditions;

public final class ProductCatalogFactory implements dagger.internal.Factory<SquareCatalogRepository> {
  public final CategoryModule module;

  public ProductCatalogFactory(CategoryModule module) {
    this.module = module;
  }

  @Override
  public SquareCatalogRepository get() {
    return proxyProvideProductCatalog(module);
  }

  public static ProductCatalogFactory create(CategoryModule module) {
    return new ProductCatalogFactory(module);
  }

  public static SquareCatalogRepository proxyProvideProductCatalog(CategoryModule instance) {
    // The module returns a static field, so a null there is caught here by the non-null check with
    // the message shown.
    return Preconditions.checkNotNull(instance.provideProductCatalog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
