/*
 * Hand-written registration of SettingsActivity's injector, with an ActivityScope subcomponent
 * that lists no modules.
 */
package app.di;

import com.branebex.shopping.views.setting.SettingsActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingsActivityModule.SettingsActivitySubcomponent.class)
public abstract class SettingsActivityModule {
    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    public abstract AndroidInjector.Factory<?> bindFactory(SettingsActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SettingsActivity> {
        }
    }
}
