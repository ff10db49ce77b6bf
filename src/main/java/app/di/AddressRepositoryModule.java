package app.di;

import app.shop.client.feature.address.di.AddressModule;
import app.address.detail.AddressListFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector for AddressListFragment. ProvisionModule contributes the same key, so install
 * only one of them per component.
 */
@Module(subcomponents =  AddressRepositoryModule.AddressRepositorySubcomponent.class)
public abstract class AddressRepositoryModule {
    @Binds
    @IntoMap
    @ClassKey(AddressListFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(AddressRepositorySubcomponent.Builder builder);

    /**
     * Unscoped, so AddressModule is rebuilt for every injection.
     */
    @Subcomponent(modules = AddressModule.class)
    public interface AddressRepositorySubcomponent extends AndroidInjector<AddressListFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<AddressListFragment> {
        }
    }
}
