/*
 * Dagger factory for CheckoutService that calls BagModule.provideBagPriceModel and throws a
 * NullPointerException if it returns null.
 */
package app.bag.di2;

import app.checkout.bag.CheckoutService;

import dagger.internal.Preconditions;

public final class BagSummaryFactory implements dagger.internal.Factory<CheckoutService> {
  public final BagModule module;

  public BagSummaryFactory(BagModule module) {
    this.module = module;
  }

  @Override
  public CheckoutService get() {
    return provideBagPriceModel(module);
  }

  public static BagSummaryFactory create(BagModule module) {
    return new BagSummaryFactory(module);
  }

  /**
   * get() delegates to this static method, so every lookup goes through the same null check.
   */
  public static CheckoutService provideBagPriceModel(BagModule instance) {
    return Preconditions.checkNotNull(instance.provideBagPriceModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
