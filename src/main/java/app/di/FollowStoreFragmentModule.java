package app.di;

import app.store.di.StoreModule;
import app.follow.view.FollowStoreFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector for FollowStoreFragment. ProvisionModule contributes the same key, so install
 * only one of them per component.
 */
@Module(subcomponents = FollowStoreFragmentModule.FollowStoreFragmentSubcomponent.class)
public abstract class FollowStoreFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(FollowStoreFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(FollowStoreFragmentSubcomponent.Builder builder);

    /**
     * Unscoped, so StoreModule may hold no scoped bindings here.
     */
    @Subcomponent(modules = StoreModule.class)
    public interface FollowStoreFragmentSubcomponent extends AndroidInjector<FollowStoreFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<FollowStoreFragment> {
        }
    }
}
