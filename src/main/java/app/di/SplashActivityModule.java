/*
 * Registers SplashActivity's injector manually: an ActivityScope subcomponent over SplashModule,
 * its factory keyed by SplashActivity.
 */
package app.di;

import app.splash.module.SplashModule;
import com.branebex.shopping.views.splash.SplashActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SplashActivityModule.SplashActivitySubcomponent.class)
public abstract class SplashActivityModule {
    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    public abstract AndroidInjector.Factory<?> bindFactory(SplashActivitySubcomponent.Builder builder);

    /**
     * ActivityScope lets SplashModule's ActivityScope bindings be cached for one subcomponent;
     * without it, any such binding would fail the build.
     */
    @ActivityScope
    @Subcomponent(modules = SplashModule.class)
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SplashActivity> {
        }
    }
}
