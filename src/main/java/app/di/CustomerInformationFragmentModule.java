/*
 * Registers CustomerInformationFragment's injector by hand through a BagModule subcomponent whose
 * factory is bound into the class-keyed injector map.
 */
package app.di;

import app.bag.di.BagModule;
import app.address.detail.CustomerInformationFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =  CustomerInformationFragmentModule.CustomerInformationFragmentSubcomponent.class)
public abstract class CustomerInformationFragmentModule {
    @Binds
    @IntoMap
    @ClassKey(CustomerInformationFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(CustomerInformationFragmentSubcomponent.Builder builder);

    /**
     * Unscoped, so BagModule is rebuilt for every injection.
     */
    @Subcomponent(modules = BagModule.class)
    public interface CustomerInformationFragmentSubcomponent extends AndroidInjector<CustomerInformationFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<CustomerInformationFragment> {
        }
    }
}
