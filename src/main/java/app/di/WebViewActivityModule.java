/*
 * Registers WebViewActivity's injector by hand: an ActivityScope subcomponent over app.bag.di3
 * BagModule, bound into the class-keyed factory map.
 */
package app.di;

import app.bag.di3.BagModule;
import com.branebex.shopping.views.web.WebViewActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WebViewActivityModule.WebViewActivitySubcomponent.class)
public abstract class WebViewActivityModule {
    /**
     * A WebViewActivity injection finds this entry by class, creates the subcomponent with the
     * activity, and injects its fields through it.
     */
    @Binds
    @IntoMap
    @ClassKey(WebViewActivity.class)
    public abstract AndroidInjector.Factory<?> bindFactory(WebViewActivitySubcomponent.Builder builder);

    /**
     * BagModule's scoped bindings live once per WebViewActivity, apart from
     * ProductWebViewActivity's.
     */
    @ActivityScope
    @Subcomponent(modules = BagModule.class)
    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
        /**
         * The inherited create(WebViewActivity) binds the activity instance, so BagModule
         * providers can depend on WebViewActivity directly.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<WebViewActivity> {
        }
    }
}
