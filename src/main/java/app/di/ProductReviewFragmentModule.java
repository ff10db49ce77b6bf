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
 * Binds the injector for SearchStoreFragment. ProvisionModule contributes that same key, so
 * install only one of them per component.
 */
@Module(subcomponents = ProductReviewFragmentModule.ProductReviewFragmentSubcomponent.class)
public abstract class ProductReviewFragmentModule {

    @Binds
    @IntoMap
    @ClassKey(SearchStoreFragment.class)
    public abstract AndroidInjector.Factory<?> bindFactory(ProductReviewFragmentSubcomponent.Builder builder);

    /**
     * Unscoped, with one new graph per injection.
     */
    @Subcomponent(modules = SearchModule.class)
    public interface ProductReviewFragmentSubcomponent extends AndroidInjector<SearchStoreFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SearchStoreFragment> {
        }
    }
}
