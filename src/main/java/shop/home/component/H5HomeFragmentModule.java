package shop.home.component;

import app.di.ServiceScope;
import app.main.shop.views.h5.home.H5HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Keyed on H5HomeFragment. A second module in the same component using this key would be a
 * duplicate map key and fail the build.
 */
@Module(subcomponents = H5HomeFragmentModule.H5HomeFragmentSubcomponent.class)
public abstract class H5HomeFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(H5HomeFragment.class)
    public abstract AndroidInjector.Factory<?> bindCategoryAdapterInjectorFactory(H5HomeFragmentSubcomponent.Builder builder);

    @ServiceScope
    @Subcomponent
    public interface H5HomeFragmentSubcomponent extends AndroidInjector<H5HomeFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<H5HomeFragment> {
        }
    }
}
