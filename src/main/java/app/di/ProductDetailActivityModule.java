/*
 * Registers ProductDetailActivity's injector by hand, using the BagModule from package home.bag.di
 * rather than the app.bag ones other modules import.
 */
package app.di;

import home.bag.di.BagModule;
import com.branebex.shopping.views.product.ProductDetailActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProductDetailActivityModule.ProductDetailActivitySubcomponent.class)
public abstract class ProductDetailActivityModule {
    @Binds
    @IntoMap
    @ClassKey(ProductDetailActivity.class)
    public abstract AndroidInjector.Factory<?> bindFactory(ProductDetailActivitySubcomponent.Builder builder);

    /**
     * Activity-scoped, so BagModule's scoped bindings last one ProductDetailActivity instance.
     */
    @ActivityScope
    @Subcomponent(modules = BagModule.class)
    public interface ProductDetailActivitySubcomponent extends AndroidInjector<ProductDetailActivity> {
        /**
         * Declares no methods of its own; the inherited create(ProductDetailActivity) binds the
         * activity and returns a new subcomponent on each call.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<ProductDetailActivity> {
        }
    }
}
