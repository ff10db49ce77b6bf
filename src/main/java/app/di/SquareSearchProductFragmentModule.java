/*
 * Registers SquareSearchProductFragment's injector by hand: an unscoped SearchModule subcomponent
 * keyed by the fragment's class.
 */
package app.di;

import app.search.di.SearchModule;
import app.search.square.ui.SquareSearchProductFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SquareSearchProductFragmentModule.SquareSearchProductFragmentSubcomponent.class)
public abstract class SquareSearchProductFragmentModule {

    /**
     * Only the ClassKey decides which object this factory serves, and the method name plays no
     * part. Lookup is by the injected object's exact class, not by its supertypes.
     */
    @Binds
    @IntoMap
    @ClassKey(SquareSearchProductFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(SquareSearchProductFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = SearchModule.class)
    public interface SquareSearchProductFragmentSubcomponent extends AndroidInjector<SquareSearchProductFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SquareSearchProductFragment> {
        }
    }
}
