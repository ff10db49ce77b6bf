/*
 * Injects a fragment's presenter and binds it to the fragment while the fragment is attached.
 * onAttach injects through the support injector, runs the base attach, then attaches this fragment
 * as the view, and onDetach detaches it after the base class. Subclasses must implement V for the
 * unchecked cast to hold.
 */
package app.mvp.dagger;

import android.content.Context;

import com.branebex.framework.mvp.BaseMvpPresenter;

import androidx.annotation.NonNull;

import app.mvp.MvpView;
import app.ui.base.BaseAppFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * 对Mvp模式的一些封装
 */
public abstract class DaggerMvpFragment<V extends MvpView, P extends BaseMvpPresenter<V>> extends
        BaseAppFragment implements MvpView {

    @Inject
    public P presenter;

    public @NonNull
    P getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        presenter.attachView((V) this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.detachView();
    }
}
