/*
 * Sets the dispatching injector field on a DaggerActivity. create wraps a provider, and
 * injectMembers takes one value from it and assigns it through the static setter. Because the
 * setter is static, it can also be called directly without an instance of this class.
 */
package app.mvp.dagger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DaggerActivityMembersInjector
    implements MembersInjector<DaggerActivity> {
  public final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public DaggerActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<DaggerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new DaggerActivityMembersInjector(dispatchingAndroidInjectorProvider);
  }

  @InjectedFieldSignature("com.branebex.framework.mvp.dagger.BaseDaggerActivity.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(
      DaggerActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingInjector = dispatchingAndroidInjector;
  }

  @Override
  public void injectMembers(DaggerActivity instance) {
    // The provider is asked on every injection, so whether activities share one dispatcher depends
    // on how it is bound.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }
}
