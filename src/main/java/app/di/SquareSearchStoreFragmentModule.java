/*
 * Manual injector registration for SquareSearchStoreFragment, backed by an unscoped subcomponent
 * over SearchModule.
 */
package app.di;

import app.search.di.SearchModule;
import app.search.square.ui.SquareSearchStoreFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SquareSearchStoreFragmentModule.SquareSearchStoreFragmentSubcomponent.class)
public abstract class SquareSearchStoreFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(SquareSearchStoreFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(SquareSearchStoreFragmentSubcomponent.Builder builder);

    /**
     * Unlike SquareSearchActivity's subcomponent, this one has no scope, so SearchModule objects
     * here are built per request rather than cached.
     */
    @Subcomponent(modules = SearchModule.class)
    public interface SquareSearchStoreFragmentSubcomponent extends AndroidInjector<SquareSearchStoreFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SquareSearchStoreFragment> {
        }
    }
}
