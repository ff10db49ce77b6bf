/*
 * Declares, for each of thirteen activities, a Dagger-generated subcomponent and puts its factory
 * into the class-keyed injector map. When an activity asks to be injected, the dispatching
 * injector finds the factory by the activity's class. It then builds a new subcomponent holding
 * that activity instance plus the listed modules, and injects the activity's fields. Every entry
 * carries ActivityScope, so scoped bindings are cached per subcomponent, which means per activity
 * injection.
 */
package app.di;

import app.store.di.StoreModule;
import app.bag.di2.BagModule;
import app.shop.feature.page.home.category.di.CategoryModule;
import shop.home.component.AppProvidersModule;
import app.order.di.OrderModule;
import app.notification.di.NotificationModule;
import app.search.di.SearchModule;
import app.splash.module.SplashModule;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.bag.BagActivity;
import com.branebex.shopping.views.home.category.CategoryProductsActivity;
import com.branebex.shopping.views.home.order.OrderDetailActivity;
import com.branebex.shopping.views.notifications.NotificationsActivity;
import com.branebex.shopping.views.product.ProductDetailActivity;
import com.branebex.shopping.views.push.PushSchemeActivity;
import com.branebex.shopping.views.search.square.SquareSearchActivity;
import com.branebex.shopping.views.setting.SettingsActivity;
import com.branebex.shopping.views.splash.SplashActivity;
import com.branebex.shopping.views.switch1.SwitchStoreActivity;
import com.branebex.shopping.views.web.ProductWebViewActivity;
import com.branebex.shopping.views.web.WebViewActivity;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBindingModule {

    /**
     * A binding HomeActivity needs that neither AppProvidersModule nor the parent graph supplies
     * fails the build, not the run.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = AppProvidersModule.class)
    public abstract HomeActivity bindHomeActivity();

    /**
     * With no modules, only parent bindings and the SettingsActivity instance itself are
     * injectable here.
     */
    @ActivityScope
    @ContributesAndroidInjector
    public abstract SettingsActivity bindSettingsActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = SplashModule.class)
    public abstract SplashActivity bindSplashActivity();

    /**
     * PushSchemeActivity and SwitchStoreActivity both list StoreModule but get separate
     * subcomponents, so each builds its own copies of StoreModule's scoped objects.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = StoreModule.class)
    public abstract PushSchemeActivity bindPushSchemeActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = SearchModule.class)
    public abstract SquareSearchActivity bindSquareSearchActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = StoreModule.class)
    public abstract SwitchStoreActivity bindSwitchStoreActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = OrderModule.class)
    public abstract OrderDetailActivity bindOrderDetailActivity();

    /**
     * This is home.bag.di.BagModule, a different class from the app.bag.di2 one used for
     * BagActivity and the app.bag.di3 one used by both web view activities.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = home.bag.di.BagModule.class)
    public abstract ProductDetailActivity bindProductDetailActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = BagModule.class)
    public abstract BagActivity bindBagActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = app.bag.di3.BagModule.class)
    public abstract ProductWebViewActivity bindProductWebViewActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = app.bag.di3.BagModule.class)
    public abstract WebViewActivity bindWebViewActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = CategoryModule.class)
    public abstract CategoryProductsActivity bindCategoryProductsActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = NotificationModule.class)
    public abstract NotificationsActivity bindNotificationsActivity();
}
