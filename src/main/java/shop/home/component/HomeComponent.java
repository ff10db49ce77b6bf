/*
 * Declares the fragments that dagger.android can inject. Each abstract method marked
 * @ContributesAndroidInjector makes Dagger create a ServiceScope subcomponent and an injector
 * factory for the fragment type it returns. The methods have no bodies and are never called; only
 * their return types and annotations matter. AppProvidersModule includes this module, so these
 * subcomponents can reach its activity-scoped bindings.
 */
package shop.home.component;

import com.branebex.shopping.views.home.bag.BagFragment;
import com.branebex.shopping.views.home.home.HomeFragment;

import app.di.ServiceScope;
import app.home.category.fragment.CategoryFragment;
import app.home.category.fragment.CategoryListFragment;
import app.home.category.fragment.CategoryProductsFragment;
import app.favourite.list.FavouriteListFragment;
import app.home.square.SquareFragment;
import app.store.more.MoreFragment;
import app.dorlerio.view.DorleRioFragment;
import app.main.shop.views.h5.home.H5HomeFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class HomeComponent {

    /**
     * A new fragment added here needs the same two annotations. ServiceScope bindings in the
     * resulting subcomponent are shared only within the injection of one fragment.
     */
    @ServiceScope
    @ContributesAndroidInjector
    public abstract BagFragment bagFragment();

    @ServiceScope
    @ContributesAndroidInjector
    public abstract CategoryFragment categoryFragment();

    @ServiceScope
    @ContributesAndroidInjector
    public abstract CategoryListFragment categoryListFragment();

    @ServiceScope
    @ContributesAndroidInjector
    public abstract CategoryProductsFragment categoryProductsFragment();

    @ServiceScope
    @ContributesAndroidInjector
    public abstract FavouriteListFragment favouriteListFragment();

    @ServiceScope
    @ContributesAndroidInjector
    public abstract H5HomeFragment h5HomeFragment();

    @ServiceScope
    @ContributesAndroidInjector
    public abstract HomeFragment homeFragment();

    @ServiceScope
    @ContributesAndroidInjector
    public abstract MoreFragment moreFragment();

    @ServiceScope
    @ContributesAndroidInjector
    public abstract DorleRioFragment dorleRioFragment();

    @ServiceScope
    @ContributesAndroidInjector
    public abstract SquareFragment squareFragment();
}
