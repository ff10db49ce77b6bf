package shop.home.component;

import app.di.ServiceScope;
import app.home.category.fragment.CategoryProductsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeCategoryProductsFragmentModule.CategoryProductsFragmentSubcomponent.class)
public abstract class HomeCategoryProductsFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(CategoryProductsFragment.class)
    public abstract AndroidInjector.Factory<?> bindCategoryProductsFragmentInjectorFactory(CategoryProductsFragmentSubcomponent.Builder builder);

    /**
     * Each CategoryProductsFragment injection creates its own subcomponent, so ServiceScope
     * bindings inside it are not shared between fragment instances.
     */
    @ServiceScope
    @Subcomponent
    public interface CategoryProductsFragmentSubcomponent extends AndroidInjector<CategoryProductsFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<CategoryProductsFragment> {
        }
    }
}
