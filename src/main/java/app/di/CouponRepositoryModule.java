package app.di;

import app.shop.client.feature.address.di.AddressModule;
import app.address.detail.CustomerInformationFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector for CustomerInformationFragment. ProvisionModule contributes the same key, so
 * install only one of them per component.
 */
@Module(subcomponents =  CouponRepositoryModule.CouponRepositorySubcomponent.class)
public abstract class CouponRepositoryModule {
    @Binds
    @IntoMap
    @ClassKey(CustomerInformationFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(CouponRepositorySubcomponent.Builder builder);

    /**
     * Unscoped, so AddressModule is rebuilt for every injection.
     */
    @Subcomponent(modules = AddressModule.class)
    public interface CouponRepositorySubcomponent extends AndroidInjector<CustomerInformationFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<CustomerInformationFragment> {
        }
    }
}
