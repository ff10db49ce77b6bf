/*
 * Combines Dagger injection with an MVP presenter for an activity. onCreate injects the presenter
 * and dispatcher, runs the base onCreate, then attaches this activity as the presenter's view, and
 * onDestroy detaches it after the base teardown. androidInjector exposes the injected dispatcher
 * to objects under this activity.
 */
package app.mvp.dagger;

import android.app.Activity;
import android.os.Bundle;

import com.branebex.framework.mvp.BaseMvpPresenter;

import androidx.annotation.Nullable;

import app.mvp.MvpView;
import app.ui.base.BaseAppActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * 对Mvp模式的一些封装
 */
public abstract class DaggerMvpActivity<V extends MvpView, P extends BaseMvpPresenter<V>> extends
        BaseAppActivity implements MvpView, HasAndroidInjector {

    @Inject
    public P presenter;

    @Inject
    public DispatchingAndroidInjector<Object> dispatchingInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingInjector;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before the attach below, or presenter would still be null there.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public @Nullable Activity getActivity() {
        return this;
    }

    public P getPresenter() {
        return presenter;
    }
}
