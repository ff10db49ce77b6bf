package app.di;

import app.shop.client.feature.address.di.AddressModule;
import app.address.detail.AddressDetailFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector for AddressDetailFragment. ProvisionModule contributes the same key, so
 * install only one of them per component.
 */
@Module(subcomponents =  AccountRepositoryModule.AccountRepositorySubcomponent.class)
public abstract class AccountRepositoryModule {
    @Binds
    @IntoMap
    @ClassKey(AddressDetailFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(AccountRepositorySubcomponent.Builder builder);

    /**
     * Unscoped, so AddressModule is rebuilt for every injection.
     */
    @Subcomponent(modules = AddressModule.class)
    public interface AccountRepositorySubcomponent extends AndroidInjector<AddressDetailFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<AddressDetailFragment> {
        }
    }
}
