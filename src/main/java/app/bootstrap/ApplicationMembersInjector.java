/*
 * A Dagger members injector for the application class. It holds a provider of the dispatching
 * Android injector, and injectMembers takes a value from it and writes that value into the
 * instance's dispatchingAndroidInjector field. The static create factory builds an injector. The
 * static setter assigns the field directly, without an injector instance.
 */
package app.bootstrap;

import com.branebex.shopping.AfterShipApplication;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ApplicationMembersInjector implements MembersInjector<AfterShipApplication> {
  public final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public ApplicationMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<AfterShipApplication> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new ApplicationMembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(AfterShipApplication instance) {
    // The provider is queried on every injectMembers call, so whether the same injector object is
    // reused depends on how the provider is scoped.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. Renaming that field on the
   * application class means updating this string.
   */
  @InjectedFieldSignature("com.branebex.shopping.AfterShipApplication.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(AfterShipApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
