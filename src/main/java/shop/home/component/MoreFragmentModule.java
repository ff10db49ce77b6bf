package shop.home.component;

import app.di.ServiceScope;
import app.store.more.MoreFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Supplies the injector for MoreFragment. The subcomponent declares no modules, so all of its
 * bindings come from the parent.
 */
@Module(subcomponents = MoreFragmentModule.MoreFragmentSubcomponent.class)
public abstract class MoreFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(MoreFragment.class)
    public abstract AndroidInjector.Factory<?> bindSearchInjectorFactory(MoreFragmentSubcomponent.Builder builder);

    @ServiceScope
    @Subcomponent
    public interface MoreFragmentSubcomponent extends AndroidInjector<MoreFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<MoreFragment> {
        }
    }
}
