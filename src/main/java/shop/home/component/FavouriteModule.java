package shop.home.component;

import app.di.ServiceScope;
import app.favourite.list.FavouriteListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FavouriteModule.FavouriteSubcomponent.class)
public abstract class FavouriteModule {

    @Binds
    @IntoMap
    @ClassKey(FavouriteListFragment.class)
    public abstract AndroidInjector.Factory<?> bindFavouriteInjectorFactory(FavouriteSubcomponent.Builder builder);

    @ServiceScope
    @Subcomponent
    public interface FavouriteSubcomponent extends AndroidInjector<FavouriteListFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<FavouriteListFragment> {
        }
    }
}
