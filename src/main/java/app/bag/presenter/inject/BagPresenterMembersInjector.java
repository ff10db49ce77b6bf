/*
 * Fills the checkout service and bag model fields of a BagPresenter that already exists.
 * injectMembers pulls one value from each provider and hands it to the static setters.
 * BagPresenterFactory calls these same setters directly, so both paths write mCheckoutModel and
 * then mBagModel in the same way.
 */
package app.bag.presenter.inject;

import app.checkout.bag.CheckoutService;
import com.branebex.shopping.views.home.bag.model.BagModel;
import com.branebex.shopping.views.home.bag.presenter.BagPresenter;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class BagPresenterMembersInjector implements MembersInjector<BagPresenter> {
  public final Provider<CheckoutService> checkoutModelProvider;

  public final Provider<BagModel> bagModelProvider;

  public BagPresenterMembersInjector(Provider<CheckoutService> checkoutModelProvider,
      Provider<BagModel> bagModelProvider) {
    this.checkoutModelProvider = checkoutModelProvider;
    this.bagModelProvider = bagModelProvider;
  }

  public static MembersInjector<BagPresenter> create(
      Provider<CheckoutService> checkoutModelProvider, Provider<BagModel> bagModelProvider) {
    return new BagPresenterMembersInjector(checkoutModelProvider, bagModelProvider);
  }

  @Override
  public void injectMembers(BagPresenter instance) {
    // The providers are asked again on every call, so injecting the same presenter twice can
    // replace its fields with other objects.
    injectCheckoutModel(instance, checkoutModelProvider.get());
    injectBagModel(instance, bagModelProvider.get());
  }

  /**
   * The annotation string names the field assigned below and must match it if mBagModel is renamed
   * in BagPresenter.
   */
  @InjectedFieldSignature("com.branebex.shopping.views.home.bag.presenter.BagPresenter.mBagModel")
  public static void injectBagModel(BagPresenter instance, BagModel bagModel) {
    instance.mBagModel = bagModel;
  }

  @InjectedFieldSignature("com.branebex.shopping.views.home.bag.presenter.BagPresenter.mCheckoutModel")
  public static void injectCheckoutModel(BagPresenter instance,
      CheckoutService checkoutService) {
    instance.mCheckoutModel = checkoutService;
  }
}
