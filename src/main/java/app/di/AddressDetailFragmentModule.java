/*
 * Registers AddressDetailFragment's injector by hand: declares a subcomponent over BagModule and
 * binds its factory into the class-keyed map.
 */
package app.di;

import app.bag.di.BagModule;
import app.address.detail.AddressDetailFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =  AddressDetailFragmentModule.AddressDetailFragmentSubcomponent.class)
public abstract class AddressDetailFragmentModule {
    /**
     * The ClassKey matches ProvisionModule's entry for the same fragment, so installing both
     * modules in one component fails Dagger's duplicate map key check.
     */
    @Binds
    @IntoMap
    @ClassKey(AddressDetailFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(AddressDetailFragmentSubcomponent.Builder builder);

    /**
     * Unscoped, so BagModule is rebuilt for every injection.
     */
    @Subcomponent(modules = BagModule.class)
    public interface AddressDetailFragmentSubcomponent extends AndroidInjector<AddressDetailFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<AddressDetailFragment> {
        }
    }
}
