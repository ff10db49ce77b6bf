/*
 * Registers StoreListFragment's injector by hand through an unscoped StoreModule subcomponent
 * bound into the class-keyed map.
 */
package app.di;

import app.store.di.StoreModule;
import app.follow.view.StoreListFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StoreListFragmentModule.StoreListFragmentSubcomponent.class)
public abstract class StoreListFragmentModule {
    @Binds
    @IntoMap
    @ClassKey(StoreListFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(StoreListFragmentSubcomponent.Builder builder);

    /**
     * Without a scope annotation this subcomponent cannot hold StoreModule bindings that carry a
     * scope; adding one would need a matching annotation here.
     */
    @Subcomponent(modules = StoreModule.class)
    public interface StoreListFragmentSubcomponent extends AndroidInjector<StoreListFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<StoreListFragment> {
        }
    }
}
