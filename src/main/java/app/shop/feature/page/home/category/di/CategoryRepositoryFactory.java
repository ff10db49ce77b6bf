/*
 * Dagger factory that supplies the CategoryRepository binding by calling
 * CategoryModule.provideCategoryRepository each time get runs.
 */
package app.shop.feature.page.home.category.di;

import app.shop.feature.page.home.category.data.CategoryRepository;

import dagger.internal.Preconditions;

public final class CategoryRepositoryFactory implements dagger.internal.Factory<CategoryRepository> {
  public final CategoryModule module;

  public CategoryRepositoryFactory(CategoryModule module) {
    this.module = module;
  }

  @Override
  public CategoryRepository get() {
    return proxyProvideCategoryRepository(module);
  }

  public static CategoryRepositoryFactory create(CategoryModule module) {
    return new CategoryRepositoryFactory(module);
  }

  public static CategoryRepository proxyProvideCategoryRepository(CategoryModule instance) {
    // A null return from the module fails fast through Preconditions.checkNotNull with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideCategoryRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
