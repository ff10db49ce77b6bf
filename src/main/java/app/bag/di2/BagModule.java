package app.bag.di2;

import com.branebex.shopping.views.home.bag.model.BagModel;

import app.checkout.bag.CheckoutService;
import app.di.ActivityScope;
import app.store.model.StoreManager;

import g.h_2;
import g.i_2;

@h_2(includes = BagFragmentBindingModule.class)
public class BagModule {

    /**
     * These providers build nothing. They return BagModel.INSTANCE, CheckoutService.INSTANCE and
     * StoreManager.getInstance().
     */
    @ActivityScope
    @i_2
    public BagModel provideBagModel() {
        return BagModel.INSTANCE;
    }

    @i_2
    @ActivityScope
    public CheckoutService provideBagPriceModel() {
        return CheckoutService.INSTANCE;
    }

    @ActivityScope
    @i_2
    public StoreManager provideBagResult() {
        return StoreManager.getInstance();
    }
}
