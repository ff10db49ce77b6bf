package shop.home.component;

import app.di.ServiceScope;
import app.home.square.SquareFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SquareFragmentModule.SquareFragmentSubcomponent.class)
public abstract class SquareFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(SquareFragment.class)
    public abstract AndroidInjector.Factory<?> bindSquareInjectorFactory(SquareFragmentSubcomponent.Builder builder);

    /**
     * Each injected SquareFragment gets a new subcomponent, so ServiceScope bindings in it last
     * only as long as that one graph.
     */
    @ServiceScope
    @Subcomponent
    public interface SquareFragmentSubcomponent extends AndroidInjector<SquareFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SquareFragment> {
        }
    }
}
