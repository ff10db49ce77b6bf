package shop.home.component;

import app.di.ServiceScope;
import app.store.more.MoreFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Supplies the injector for MoreFragment. The subcomponent declares no modules, so all of its
 * bindings come from the parent.
 */
@Module(subcomponents = SearchModule.SearchSubcomponent.class)
public abstract class SearchModule {

    @Binds
    @IntoMap
    @ClassKey(MoreFragment.class)
    public abstract AndroidInjector.Factory<?> bindSearchInjectorFactory(SearchSubcomponent.Builder builder);

    @ServiceScope
    @Subcomponent
    public interface SearchSubcomponent extends AndroidInjector<MoreFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<MoreFragment> {
        }
    }
}
