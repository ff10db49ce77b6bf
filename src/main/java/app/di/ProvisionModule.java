/*
 * Declares eleven fragment injectors through @ContributesAndroidInjector. Each one generates an
 * unscoped subcomponent over its listed module and adds the factory to the class-keyed map under
 * the method's return type. AppComponent installs this module directly, so these subcomponents are
 * children of the application graph, not of any activity subcomponent. Several fragments share a
 * module class, yet each injection builds its own subcomponent.
 */
package app.di;

import app.bag.di.BagModule;
import app.address.detail.AddressDetailFragment;
import app.address.detail.AddressListFragment;
import app.address.detail.CustomerInformationFragment;
import app.store.di.StoreModule;
import app.follow.view.FollowStoreFragment;
import app.follow.view.StoreListFragment;
import app.h5.detail.H5DetailFragment;
import app.di.module.ModelModule;
import app.order.di.OrderModule;
import app.search.ui.SearchFragment;
import app.search.di.SearchModule;
import app.search.square.ui.SquareSearchProductFragment;
import app.search.square.ui.SquareSearchStoreFragment;
import app.search.store.SearchStoreFragment;
import com.branebex.shopping.views.home.order.OrderFragment;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ProvisionModule {

    /**
     * Dagger ignores the method name: only the return type H5DetailFragment sets the map key and
     * the injected type, so renaming changes nothing in the graph.
     */
    @ContributesAndroidInjector(modules = ModelModule.class)
    public abstract H5DetailFragment provideFavoriteFragment();

    @ContributesAndroidInjector(modules = StoreModule.class)
    public abstract FollowStoreFragment provideStoreListFragment();

    /**
     * AddressDetailFragment, AddressListFragment and CustomerInformationFragment all use
     * app.bag.di.BagModule, the same class the hand-written address modules install.
     */
    @ContributesAndroidInjector(modules = BagModule.class)
    public abstract AddressDetailFragment provideAccountRepository();

    @ContributesAndroidInjector(modules = BagModule.class)
    public abstract AddressListFragment provideAddressRepository();

    @ContributesAndroidInjector(modules = BagModule.class)
    public abstract CustomerInformationFragment provideCouponRepository();

    @ContributesAndroidInjector(modules = OrderModule.class)
    public abstract OrderFragment provideOrderFragment();

    /**
     * Four search fragments list SearchModule; without a scope on these methods, SearchModule may
     * contain only unscoped bindings.
     */
    @ContributesAndroidInjector(modules = SearchModule.class)
    public abstract SearchFragment provideSquareSearchFragment();

    @ContributesAndroidInjector(modules = SearchModule.class)
    public abstract SquareSearchProductFragment provideCategoryProductsFragment();

    @ContributesAndroidInjector(modules = SearchModule.class)
    public abstract SearchStoreFragment provideProductReviewFragment();

    @ContributesAndroidInjector(modules = SearchModule.class)
    public abstract SquareSearchStoreFragment provideCategoryFilterFragment();

    @ContributesAndroidInjector(modules = StoreModule.class)
    public abstract StoreListFragment provideSwitchStoreFragment();
}
