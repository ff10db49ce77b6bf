package shop.home.component;

import com.branebex.shopping.views.home.bag.BagFragment;

import app.di.ServiceScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Puts BagFragment's injector factory into the class-keyed map that dagger.android consults when a
 * BagFragment asks to be injected.
 */
@Module(subcomponents = HomeBagFragmentModule.BagFragmentSubcomponent.class)
public abstract class HomeBagFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(BagFragment.class)
    public abstract AndroidInjector.Factory<?> bindBagFragmentInjectorFactory(BagFragmentSubcomponent.Builder builder);

    @ServiceScope
    @Subcomponent
    public interface BagFragmentSubcomponent extends AndroidInjector<BagFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<BagFragment> {
        }

    }
}
