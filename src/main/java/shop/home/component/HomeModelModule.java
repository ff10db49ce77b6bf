package shop.home.component;

import app.di.ServiceScope;
import app.dorlerio.view.DorleRioFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeModelModule.HomeModelSubcomponent.class)
public abstract class HomeModelModule {

    /**
     * Without this map entry, injecting DorleRioFragment fails at runtime because no injector
     * factory is found for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(DorleRioFragment.class)
    public abstract AndroidInjector.Factory<?> bindHomeModelInjectorFactory(HomeModelSubcomponent.Builder builder);

    @ServiceScope
    @Subcomponent
    public interface HomeModelSubcomponent extends AndroidInjector<DorleRioFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<DorleRioFragment> {
        }
    }
}
