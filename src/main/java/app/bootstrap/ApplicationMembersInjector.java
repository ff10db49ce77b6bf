package app.bootstrap;

import com.branebex.shopping.AfterShipApplication;

import g.g_2;
import g.l.r_2;
import g.m.i_2;

import k.b.c_2;

/**
 * Injects the application's dispatching injector field from the provider it was created with.
 */
public final class ApplicationMembersInjector implements g_2<AfterShipApplication> {
  public final c_2<r_2<Object>> dispatchingAndroidInjectorProvider;

  public ApplicationMembersInjector(
      c_2<r_2<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static g_2<AfterShipApplication> create(
      c_2<r_2<Object>> dispatchingAndroidInjectorProvider) {
    return new ApplicationMembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void e(AfterShipApplication instance) {
    // Each call reads the provider again and assigns whatever it returns to the field.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Plain assignment with no null check; it can also be called directly without an injector
   * instance.
   */
  @i_2("com.branebex.shopping.AfterShipApplication.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(AfterShipApplication instance,
      r_2<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
