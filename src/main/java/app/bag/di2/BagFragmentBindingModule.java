/*
 * Dagger module that, through ContributesAndroidInjector, has a ServiceScope injector subcomponent
 * generated for BagFragment and another for DorleRioFragment.
 */
package app.bag.di2;

import com.branebex.shopping.views.home.bag.BagFragment;

import app.dorlerio.view.DorleRioFragment;
import app.di.ServiceScope;

import dagger.Module;

@Module
public abstract class BagFragmentBindingModule {

    @ServiceScope
    @dagger.android.ContributesAndroidInjector
    public abstract BagFragment bindBagFragment();

    @ServiceScope
    @dagger.android.ContributesAndroidInjector
    public abstract DorleRioFragment bindBagItemFragment();
}
