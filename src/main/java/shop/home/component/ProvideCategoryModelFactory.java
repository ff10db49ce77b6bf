/*
 * Supplies CategoryRepository by calling provideCategoryModel on the stored module each time get()
 * runs. The static helper throws if the result is null, so get() never returns null. Any caching
 * comes from whatever wraps this factory.
 */
package shop.home.component;

import app.shop.feature.page.home.category.data.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCategoryModelFactory implements Factory<CategoryRepository> {
    public final AppProvidersModule module;

    public ProvideCategoryModelFactory(AppProvidersModule module) {
        this.module = module;
    }

    @Override
    public CategoryRepository get() {
        return provideCategoryModel(module);
    }

    public static ProvideCategoryModelFactory create(AppProvidersModule module) {
        return new ProvideCategoryModelFactory(module);
    }

    public static CategoryRepository provideCategoryModel(AppProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideCategoryModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
