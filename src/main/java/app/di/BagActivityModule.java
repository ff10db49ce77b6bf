/*
 * Hand-written form of BagActivity's injector: an ActivityScope subcomponent over app.bag.di2
 * BagModule, its factory bound into the class-keyed map.
 */
package app.di;

import app.bag.di2.BagModule;
import com.branebex.shopping.views.home.bag.BagActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BagActivityModule.BagActivitySubcomponent.class)
public abstract class BagActivityModule {
    @Binds
    @IntoMap
    @ClassKey(BagActivity.class)
    public abstract AndroidInjector.Factory<?> bindFactory(BagActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = BagModule.class)
    public interface BagActivitySubcomponent extends AndroidInjector<BagActivity> {
        /**
         * Inherits create(BagActivity) from AndroidInjector.Factory, which binds the passed
         * activity into the new subcomponent, so no members need declaring.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<BagActivity> {
        }
    }
}
