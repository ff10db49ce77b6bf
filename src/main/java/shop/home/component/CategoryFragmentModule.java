/*
 * Registers an injector factory for CategoryFragment in the class-keyed map used by
 * dagger.android. The @Binds method maps CategoryFragment.class to the subcomponent's factory,
 * which creates a ServiceScope subcomponent that injects one fragment.
 */
package shop.home.component;

import app.di.ServiceScope;
import app.home.category.fragment.CategoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CategoryFragmentModule.CategoryFragmentSubcomponent.class)
public abstract class CategoryFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(CategoryFragment.class)
    public abstract AndroidInjector.Factory<?> bindCategoryFragmentInjectorFactory(CategoryFragmentSubcomponent.Builder builder);

    @ServiceScope
    @Subcomponent
    public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
        /**
         * The empty interface only fixes the factory type to CategoryFragment. Its create method
         * is inherited from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<CategoryFragment> {
        }
    }
}
