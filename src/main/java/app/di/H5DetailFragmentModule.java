/*
 * Hand-written injector registration for H5DetailFragment, backed by an unscoped subcomponent over
 * ModelModule.
 */
package app.di;

import app.h5.detail.H5DetailFragment;
import app.di.module.ModelModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = H5DetailFragmentModule.H5DetailFragmentSubcomponent.class)
public abstract class H5DetailFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(H5DetailFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(H5DetailFragmentSubcomponent.Builder builder);

    /**
     * No scope annotation, so ModelModule may hold only unscoped bindings; a scoped one there
     * would need a scope added here or the build fails.
     */
    @Subcomponent(modules = ModelModule.class)
    public interface H5DetailFragmentSubcomponent extends AndroidInjector<H5DetailFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<H5DetailFragment> {
        }
    }
}
