/*
 * Fills both injected fields of a DaggerMvpActivity. create stores the two providers, and
 * injectMembers takes one value from each and assigns it through the static setters. The setters
 * are static so that another injector can set a single field without building this class.
 */
package app.mvp.dagger;

import com.branebex.framework.mvp.BaseMvpPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.mvp.MvpView;

/**
 * This class is generic over the same V and P as the activity, so the presenter provider's type
 * has to match the activity's P.
 */
public final class DaggerMvpActivityMembersInjector<V extends MvpView, P extends BaseMvpPresenter<V>> implements MembersInjector<DaggerMvpActivity<V, P>> {
    public final Provider<P> presenterProvider;
    public final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    public DaggerMvpActivityMembersInjector(Provider<P> presenterProvider, Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
        this.presenterProvider = presenterProvider;
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    }

    public static <V extends MvpView, P extends BaseMvpPresenter<V>> MembersInjector<DaggerMvpActivity<V, P>> create(Provider<P> presenterProvider, Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
        return new DaggerMvpActivityMembersInjector<>(presenterProvider, dispatchingAndroidInjectorProvider);
    }

    @Override
    public void injectMembers(DaggerMvpActivity<V, P> instance) {
        // Each provider is asked once per injection. The two assignments do not depend on each
        // other, so their order does not change the result.
        injectPresenter(instance, this.presenterProvider.get());
        injectDispatchingAndroidInjector(instance, this.dispatchingAndroidInjectorProvider.get());
    }

    @InjectedFieldSignature("com.branebex.framework.mvp.dagger.BaseDaggerMvpActivity.mPresenter")
    public static <V extends MvpView, P extends BaseMvpPresenter<V>> void injectPresenter(DaggerMvpActivity<V, P> instance, P presenter) {
        // Writes the public field directly, and DaggerMvpActivity.onCreate reads it right after
        // injection to attach the view.
        instance.presenter = presenter;
    }

    @InjectedFieldSignature("com.branebex.framework.mvp.dagger.BaseDaggerMvpActivity.dispatchingAndroidInjector")
    public static <V extends MvpView, P extends BaseMvpPresenter<V>> void injectDispatchingAndroidInjector(DaggerMvpActivity<V, P> instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingInjector = dispatchingAndroidInjector;
    }
}
