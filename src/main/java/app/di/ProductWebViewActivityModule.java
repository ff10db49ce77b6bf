/*
 * Manual injector registration for ProductWebViewActivity: an ActivityScope subcomponent over
 * app.bag.di3 BagModule, bound into the class-keyed factory map so dispatching injection can reach
 * it.
 */
package app.di;

import app.bag.di3.BagModule;
import com.branebex.shopping.views.web.ProductWebViewActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProductWebViewActivityModule.ProductWebViewActivitySubcomponent.class)
public abstract class ProductWebViewActivityModule {
    /**
     * The wildcard return type lets factories for different classes share one Map<Class<?>,
     * Provider<AndroidInjector.Factory<?>>> multibinding.
     */
    @Binds
    @IntoMap
    @ClassKey(ProductWebViewActivity.class)
    public abstract AndroidInjector.Factory<?> bindFactory(ProductWebViewActivitySubcomponent.Builder builder);

    /**
     * BagModule's scoped bindings live once per ProductWebViewActivity, apart from
     * WebViewActivity's.
     */
    @ActivityScope
    @Subcomponent(modules = BagModule.class)
    public interface ProductWebViewActivitySubcomponent extends AndroidInjector<ProductWebViewActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<ProductWebViewActivity> {
        }
    }
}
