package shop.home.component;

import app.di.ServiceScope;
import app.favourite.list.FavouriteListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FavouriteFragmentModule.FavouriteFragmentSubcomponent.class)
public abstract class FavouriteFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(FavouriteListFragment.class)
    public abstract AndroidInjector.Factory<?> bindFavouriteInjectorFactory(FavouriteFragmentSubcomponent.Builder builder);

    @ServiceScope
    @Subcomponent
    public interface FavouriteFragmentSubcomponent extends AndroidInjector<FavouriteListFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<FavouriteListFragment> {
        }
    }
}
