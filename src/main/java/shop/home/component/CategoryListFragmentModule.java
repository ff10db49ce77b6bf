package shop.home.component;

import app.di.ServiceScope;
import app.home.category.fragment.CategoryListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Supplies the injector for CategoryListFragment. The map key and both AndroidInjector type
 * arguments must name that same fragment class.
 */
@Module(subcomponents = CategoryListFragmentModule.CategoryListFragmentSubcomponent.class)
public abstract class CategoryListFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(CategoryListFragment.class)
    public abstract AndroidInjector.Factory<?> bindCategoryModelInjectorFactory(CategoryListFragmentSubcomponent.Builder builder);

    @ServiceScope
    @Subcomponent
    public interface CategoryListFragmentSubcomponent extends AndroidInjector<CategoryListFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<CategoryListFragment> {
        }
    }
}
