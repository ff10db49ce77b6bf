/*
 * Follows the same pattern as the bag fragment module, for DorleRioFragment: it declares a
 * ServiceScope injector subcomponent and adds its factory to the class-keyed injector map used by
 * dagger.android.
 */
package app.bag.di2;

import app.dorlerio.view.DorleRioFragment;
import app.di.ServiceScope;

import dagger.Module;
import dagger.Subcomponent;

/**
 * {@link DorleRioFragment}'s sub-component.
 */
@Module(subcomponents = BagItemFragmentModule.BagItemFragmentSubcomponent.class)
public abstract class BagItemFragmentModule {

    /**
     * Subcomponent scoped with ServiceScope; its nested Factory builds an injector for one
     * DorleRioFragment instance, and the binding below exposes that Factory to the map.
     */
    @Subcomponent
    @ServiceScope
    public interface BagItemFragmentSubcomponent extends dagger.android.AndroidInjector<DorleRioFragment> {
        @Subcomponent.Factory
        interface Builder extends dagger.android.AndroidInjector.Factory<DorleRioFragment> {
        }
    }


    /**
     * Maps DorleRioFragment.class to its subcomponent builder. The ServiceScope here matches
     * bindBagItemFragment in BagFragmentBindingModule.
     */
    @dagger.Binds
    @dagger.multibindings.ClassKey(DorleRioFragment.class)
    @dagger.multibindings.IntoMap
    public abstract dagger.android.AndroidInjector.Factory<?> bindBagItemFragmentInjectorFactory(BagItemFragmentSubcomponent.Builder builder);
}
