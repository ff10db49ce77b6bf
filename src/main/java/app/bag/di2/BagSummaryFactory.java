package app.bag.di2;

import app.checkout.bag.CheckoutService;

import g.m.p_2;

public final class BagSummaryFactory implements g.m.g_2<CheckoutService> {
  public final BagModule module;

  public BagSummaryFactory(BagModule module) {
    this.module = module;
  }

  @Override
  public CheckoutService get() {
    // Each get() calls BagModule.provideBagPriceModel again, which returns
    // CheckoutService.INSTANCE. Nothing is stored here.
    return provideBagPriceModel(module);
  }

  public static BagSummaryFactory create(BagModule module) {
    return new BagSummaryFactory(module);
  }

  public static CheckoutService provideBagPriceModel(BagModule instance) {
    return p_2.c(instance.provideBagPriceModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
