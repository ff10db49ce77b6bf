/*
 * Builds AddressListFragment's injector manually, with a BagModule subcomponent whose factory is
 * bound into the class-keyed injector map.
 */
package app.di;

import app.bag.di.BagModule;
import app.address.detail.AddressListFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =  AddressListFragmentModule.AddressListFragmentSubcomponent.class)
public abstract class AddressListFragmentModule {
    /**
     * Dispatching injection looks this key up for an AddressListFragment, calls the factory with
     * the fragment, and injects through the new subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(AddressListFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(AddressListFragmentSubcomponent.Builder builder);

    /**
     * Unscoped, so BagModule is rebuilt for every injection.
     */
    @Subcomponent(modules = BagModule.class)
    public interface AddressListFragmentSubcomponent extends AndroidInjector<AddressListFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<AddressListFragment> {
        }
    }
}
