package shop.home.component;

import app.di.ServiceScope;
import app.dorlerio.view.DorleRioFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeDorleRioFragmentModule.DorleRioFragmentSubcomponent.class)
public abstract class HomeDorleRioFragmentModule {

    /**
     * Without this map entry, injecting DorleRioFragment fails at runtime because no injector
     * factory is found for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(DorleRioFragment.class)
    public abstract AndroidInjector.Factory<?> bindHomeModelInjectorFactory(DorleRioFragmentSubcomponent.Builder builder);

    @ServiceScope
    @Subcomponent
    public interface DorleRioFragmentSubcomponent extends AndroidInjector<DorleRioFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<DorleRioFragment> {
        }
    }
}
