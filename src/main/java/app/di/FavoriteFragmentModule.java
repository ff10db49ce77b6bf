package app.di;

import app.h5.detail.H5DetailFragment;
import app.di.module.ModelModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector for H5DetailFragment. ProvisionModule contributes the same key, so install
 * only one of them per component.
 */
@Module(subcomponents = FavoriteFragmentModule.FavoriteFragmentSubcomponent.class)
public abstract class FavoriteFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(H5DetailFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(FavoriteFragmentSubcomponent.Builder builder);

    /**
     * Unscoped, so ModelModule is rebuilt per injection.
     */
    @Subcomponent(modules = ModelModule.class)
    public interface FavoriteFragmentSubcomponent extends AndroidInjector<H5DetailFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<H5DetailFragment> {
        }
    }
}
