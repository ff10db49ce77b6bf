/*
 * Manual injector registration for OrderFragment: an unscoped subcomponent with OrderModule, keyed
 * by OrderFragment in the injector factory map.
 */
package app.di;

import app.order.di.OrderModule;
import com.branebex.shopping.views.home.order.OrderFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderFragmentModule.OrderFragmentSubcomponent.class)
public abstract class OrderFragmentModule {

    /**
     * Keyed like ProvisionModule.provideOrderFragment, so only one of the two modules may be
     * installed in a given component.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(OrderFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = OrderModule.class)
    public interface OrderFragmentSubcomponent extends AndroidInjector<OrderFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<OrderFragment> {
        }
    }
}
