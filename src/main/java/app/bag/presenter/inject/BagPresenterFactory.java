/*
 * Builds a BagPresenter for dependency injection. Each get call constructs a new presenter, then
 * writes a fresh value from each provider into its fields through BagPresenterMembersInjector's
 * static setters, checkout service first and bag model second, and returns it only after both are
 * set.
 */
package app.bag.presenter.inject;

import app.checkout.bag.CheckoutService;
import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.home.bag.presenter.BagPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BagPresenterFactory implements Factory<BagPresenter> {
  public final Provider<CheckoutService> checkoutModelProvider;

  public final Provider<BagModel> bagModelProvider;

  public BagPresenterFactory(Provider<CheckoutService> checkoutModelProvider,
      Provider<BagModel> bagModelProvider) {
    this.checkoutModelProvider = checkoutModelProvider;
    this.bagModelProvider = bagModelProvider;
  }

  @Override
  public BagPresenter get() {
    BagPresenter instance = newBagPresenter();
    BagPresenterMembersInjector.injectCheckoutModel(instance, checkoutModelProvider.get());
    BagPresenterMembersInjector.injectBagModel(instance, bagModelProvider.get());
    return instance;
  }

  public static BagPresenterFactory create(Provider<CheckoutService> checkoutModelProvider,
      Provider<BagModel> bagModelProvider) {
    return new BagPresenterFactory(checkoutModelProvider, bagModelProvider);
  }

  /**
   * Returns a bare presenter whose checkout and bag fields are still unset; only get fills them.
   */
  public static BagPresenter newBagPresenter() {
    return new BagPresenter();
  }
}
