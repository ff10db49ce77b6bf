/*
 * Manual injector registration for SquareSearchActivity, using an ActivityScope subcomponent with
 * SearchModule.
 */
package app.di;

import app.search.di.SearchModule;
import com.branebex.shopping.views.search.square.SquareSearchActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SquareSearchActivityModule.SquareSearchActivitySubcomponent.class)
public abstract class SquareSearchActivityModule {
    /**
     * Same key as ActivityBindingModule's SquareSearchActivity entry, so installing both modules
     * together fails Dagger's duplicate map key check at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(SquareSearchActivity.class)
    public abstract AndroidInjector.Factory<?> bindFactory(SquareSearchActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = SearchModule.class)
    public interface SquareSearchActivitySubcomponent extends AndroidInjector<SquareSearchActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SquareSearchActivity> {
        }
    }
}
