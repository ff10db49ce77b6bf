/*
 * Manual injector registration for OrderDetailActivity, using an ActivityScope subcomponent with
 * OrderModule.
 */
package app.di;

import app.order.di.OrderModule;
import com.branebex.shopping.views.home.order.OrderDetailActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = app.di.OrderDetailActivityModule.OrderDetailActivitySubcomponent.class)
public abstract class OrderDetailActivityModule {
    @Binds
    @IntoMap
    @ClassKey(OrderDetailActivity.class)
    public abstract AndroidInjector.Factory<?> bindFactory(app.di.OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder builder);

    /**
     * ActivityScope makes OrderModule's ActivityScope bindings single per subcomponent; no
     * ancestor component may also carry ActivityScope, since a subcomponent cannot reuse an
     * ancestor's scope.
     */
    @ActivityScope
    @Subcomponent(modules = OrderModule.class)
    public interface OrderDetailActivitySubcomponent extends AndroidInjector<OrderDetailActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<OrderDetailActivity> {
        }
    }
}
