/*
 * Defines a ServiceScope subcomponent that injects CategoryProductsFragment. Its factory is bound
 * into Dagger's class-keyed multibinding map so that Android injection can find it by fragment
 * class.
 */
package app.shop.feature.page.home.category.di;

import app.di.ServiceScope;
import app.home.category.fragment.CategoryProductsFragment;

import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = CategorySubcomponentModule.CategorySubcomponent.class)
public abstract class CategorySubcomponentModule {

    /**
     * Shares ServiceScope with the ContributesAndroidInjector declaration, so objects with that
     * scope live as long as this subcomponent.
     */
    @ServiceScope
    @Subcomponent
    public interface CategorySubcomponent extends dagger.android.AndroidInjector<CategoryProductsFragment> {
        /**
         * Factory type that Dagger implements; it is the value bound into the map below.
         */
        @Subcomponent.Factory
        interface Builder extends dagger.android.AndroidInjector.Factory<CategoryProductsFragment> {
        }
    }

    /**
     * Record this subcomponent to the builder map
     */
    @dagger.Binds
    @dagger.multibindings.ClassKey(CategoryProductsFragment.class)
    @dagger.multibindings.IntoMap
    public abstract dagger.android.AndroidInjector.Factory<?> bindCategorySubcomponentBuilder(CategorySubcomponent.Builder builder);
}
