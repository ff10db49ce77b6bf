/*
 * Sets up CategoryProductsActivity's injector manually: an ActivityScope subcomponent with
 * CategoryModule, registered under the activity's class in the injector factory map.
 */
package app.di;

import app.shop.feature.page.home.category.di.CategoryModule;
import com.branebex.shopping.views.home.category.CategoryProductsActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = app.di.CategoryProductsActivityModule.CategoryProductsActivitySubcomponent.class)
public abstract class CategoryProductsActivityModule {
    /**
     * Same key as ActivityBindingModule's CategoryProductsActivity entry, so a component holding
     * both modules fails at compile time with a duplicate map key; only one of them may be
     * installed.
     */
    @Binds
    @IntoMap
    @ClassKey(CategoryProductsActivity.class)
    public abstract AndroidInjector.Factory<?> bindFactory(app.di.CategoryProductsActivityModule.CategoryProductsActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = CategoryModule.class)
    public interface CategoryProductsActivitySubcomponent extends AndroidInjector<CategoryProductsActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<CategoryProductsActivity> {
        }
    }
}
