/*
 * Dagger module supplying four objects. Every provider hands back an instance its class already
 * holds, through a static field or getInstance, rather than creating one. The four factories in
 * this package call these methods.
 */
package app.bag.di;

import app.address.model.AddressModel;
import app.checkout.bag.CheckoutService;
import app.store.model.StoreManager;

import com.branebex.shopping.views.home.bag.model.BagModel;

import dagger.Module;
import dagger.Provides;

import org.jetbrains.annotations.NotNull;

@Module
public final class BagModule {

  @NotNull
  @Provides
  public final AddressModel provideBagRepository() {
    return AddressModel.instance;
  }

  @NotNull
  @Provides
  public final BagModel provideBagModel() {
    return BagModel.INSTANCE;
  }

  @NotNull
  @Provides
  public final CheckoutService provideBagStore() {
    return CheckoutService.INSTANCE;
  }

  @NotNull
  @Provides
  public final StoreManager provideStoreModel() {
    StoreManager model = StoreManager.getInstance();
    return model;
  }
}
