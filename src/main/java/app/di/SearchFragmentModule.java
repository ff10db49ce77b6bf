/*
 * Manual injector registration for SearchFragment: an unscoped SearchModule subcomponent whose
 * factory is bound under SearchFragment's class.
 */
package app.di;

import app.search.ui.SearchFragment;
import app.search.di.SearchModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchFragmentModule.SearchFragmentSubcomponent.class)
public abstract class SearchFragmentModule {

    /**
     * When a SearchFragment is injected, the dispatcher finds this entry, calls create with the
     * fragment and injects through the resulting subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(SearchFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = SearchModule.class)
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SearchFragment> {
        }
    }
}
