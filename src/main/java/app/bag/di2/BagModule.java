/*
 * Dagger module that exposes existing singletons (BagModel, CheckoutService, StoreManager) under
 * ActivityScope and includes the fragment injector bindings.
 */
package app.bag.di2;

import com.branebex.shopping.views.home.bag.model.BagModel;

import app.checkout.bag.CheckoutService;
import app.di.ActivityScope;
import app.store.model.StoreManager;

import dagger.Module;
import dagger.Provides;

@Module(includes = BagFragmentBindingModule.class)
public class BagModule {

    @ActivityScope
    @Provides
    public BagModel provideBagModel() {
        // Returns the shared INSTANCE, so every injection receives the same BagModel object.
        return BagModel.INSTANCE;
    }

    @Provides
    @ActivityScope
    public CheckoutService provideBagPriceModel() {
        return CheckoutService.INSTANCE;
    }

    @ActivityScope
    @Provides
    public StoreManager provideBagResult() {
        return StoreManager.getInstance();
    }
}
