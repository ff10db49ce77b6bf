/*
 * Sets only the presenter of a DaggerMvpFragment, because that class has no dispatching injector
 * field. create wraps the presenter provider, and injectMembers takes one presenter from it and
 * assigns it through the static setter.
 */
package app.mvp.dagger;

import com.branebex.framework.mvp.BaseMvpPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.mvp.MvpView;

public final class DaggerMvpFragmentMembersInjector<V extends MvpView, P extends BaseMvpPresenter<V>>
    implements MembersInjector<DaggerMvpFragment<V, P>> {
  public final Provider<P> presenterProvider;

  public DaggerMvpFragmentMembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <V extends MvpView, P extends BaseMvpPresenter<V>> MembersInjector<DaggerMvpFragment<V, P>> create(
      Provider<P> presenterProvider) {
    return new DaggerMvpFragmentMembersInjector<V, P>(presenterProvider);
  }

  @InjectedFieldSignature("com.branebex.framework.mvp.dagger.BaseDaggerMvpFragment.mPresenter")
  public static <V extends MvpView, P extends BaseMvpPresenter<V>> void injectPresenter(
      DaggerMvpFragment<V, P> instance, P presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DaggerMvpFragment<V, P> instance) {
    // The provider is asked on each injection, so a re-attached fragment gets whatever instance
    // the binding's scope yields.
    injectPresenter(instance, presenterProvider.get());
  }
}
