/*
 * Declares the BagFragment injector subcomponent and registers its factory in Dagger's class-keyed
 * injector map, so dagger.android can find an injector for BagFragment by its class.
 */
package app.bag.di2;

import com.branebex.shopping.views.home.bag.BagFragment;

import app.di.ServiceScope;

import dagger.Module;
import dagger.Subcomponent;

/**
 * {@link BagFragment}'s sub-component.
 */
@Module(subcomponents = BagFragmentModule.BagFragmentSubcomponent.class)
public abstract class BagFragmentModule {


    @Subcomponent
    @ServiceScope
    public interface BagFragmentSubcomponent extends dagger.android.AndroidInjector<BagFragment> {
        @Subcomponent.Factory
        interface Builder extends dagger.android.AndroidInjector.Factory<BagFragment> {
        }
    }


    /**
     * Binds the subcomponent factory under the BagFragment.class key; AndroidInjector lookups use
     * this map entry to build the injector.
     */
    @dagger.Binds
    @dagger.multibindings.ClassKey(BagFragment.class)
    @dagger.multibindings.IntoMap
    public abstract dagger.android.AndroidInjector.Factory<?> bindBagFragmentInjectorFactory(BagFragmentSubcomponent.Builder builder);
}
