/*
 * Registers PushSchemeActivity's injector by hand: an ActivityScope subcomponent over StoreModule,
 * its factory keyed by the activity class.
 */
package app.di;

import app.store.di.StoreModule;
import com.branebex.shopping.views.push.PushSchemeActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PushSchemeActivityModule.PushSchemeActivitySubcomponent.class)
public abstract class PushSchemeActivityModule {
    @Binds
    @IntoMap
    @ClassKey(PushSchemeActivity.class)
    public abstract AndroidInjector.Factory<?> bindFactory(PushSchemeActivitySubcomponent.Builder builder);

    /**
     * Activity-scoped, so StoreModule's scoped bindings last one PushSchemeActivity instance.
     */
    @ActivityScope
    @Subcomponent(modules = StoreModule.class)
    public interface PushSchemeActivitySubcomponent extends AndroidInjector<PushSchemeActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<PushSchemeActivity> {
        }
    }
}
