/*
 * Registers SearchStoreFragment's injector by hand, with an unscoped subcomponent over
 * SearchModule.
 */
package app.di;

import app.search.di.SearchModule;
import app.search.store.SearchStoreFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module,
 * which is what lets bindFactory take its Builder as a parameter.
 */
@Module(subcomponents = SearchStoreFragmentModule.SearchStoreFragmentSubcomponent.class)
public abstract class SearchStoreFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(SearchStoreFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(SearchStoreFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = SearchModule.class)
    public interface SearchStoreFragmentSubcomponent extends AndroidInjector<SearchStoreFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SearchStoreFragment> {
        }
    }
}
