/*
 * Maps HomeFragment.class to the factory of a ServiceScope subcomponent in the dagger.android
 * injector map. Injecting a HomeFragment therefore goes through HomeFragmentSubcomponent.
 */
package shop.home.component;

import com.branebex.shopping.views.home.home.HomeFragment;

import app.di.ServiceScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeFragmentModule.HomeFragmentSubcomponent.class)
public abstract class HomeFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    public abstract AndroidInjector.Factory<?> bindHomeFragmentInjectorFactory(HomeFragmentSubcomponent.Builder builder);

    @ServiceScope
    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<HomeFragment> {
        }
    }
}
