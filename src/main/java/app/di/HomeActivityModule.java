/*
 * Manually registers HomeActivity's injector: an ActivityScope subcomponent using
 * AppProvidersModule, its factory bound into the map under HomeActivity.
 */
package app.di;

import shop.home.component.AppProvidersModule;
import com.branebex.shopping.views.home.HomeActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeActivityModule.HomeActivitySubcomponent.class)
public abstract class HomeActivityModule {
    @Binds
    @IntoMap
    @ClassKey(HomeActivity.class)
    public abstract AndroidInjector.Factory<?> bindFactory(HomeActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = AppProvidersModule.class)
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
        /**
         * The inherited create(HomeActivity) binds the activity instance, so AppProvidersModule
         * providers can take HomeActivity as a parameter.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<HomeActivity> {
        }
    }
}
