/*
 * Manual injector registration for SwitchStoreActivity: an ActivityScope subcomponent over
 * StoreModule, keyed by the activity class.
 */
package app.di;

import app.store.di.StoreModule;
import com.branebex.shopping.views.switch1.SwitchStoreActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = app.di.SwitchStoreActivityModule.SwitchStoreActivitySubcomponent.class)
public abstract class SwitchStoreActivityModule {
    /**
     * The fully qualified Builder type names the same nested interface as a short name would;
     * Dagger binds the generated factory into the injector map under SwitchStoreActivity.
     */
    @Binds
    @IntoMap
    @ClassKey(SwitchStoreActivity.class)
    public abstract AndroidInjector.Factory<?> bindFactory(app.di.SwitchStoreActivityModule.SwitchStoreActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = StoreModule.class)
    public interface SwitchStoreActivitySubcomponent extends AndroidInjector<SwitchStoreActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SwitchStoreActivity> {
        }
    }
}
