/*
 * Declares through ContributesAndroidInjector a ServiceScope injector for
 * CategoryProductsFragment; CategoryModule includes this module.
 */
package app.shop.feature.page.home.category.di;

import app.di.ServiceScope;
import app.home.category.fragment.CategoryProductsFragment;

import dagger.Module;

@Module
public abstract class CategoryComponentModule {

    @ServiceScope
    @dagger.android.ContributesAndroidInjector
    public abstract CategoryProductsFragment categoryComponent();
}
