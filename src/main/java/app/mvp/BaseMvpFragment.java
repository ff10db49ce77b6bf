/*
 * Binds a presenter to a fragment for as long as it is attached. Each onAttach builds a fresh
 * presenter through createPresenter and attaches this fragment as its view, and onDetach detaches
 * it before the base class detaches. The subclass must implement V for the unchecked cast to hold.
 */
package app.mvp;

import android.content.Context;

import com.branebex.framework.mvp.BaseMvpPresenter;

import androidx.annotation.NonNull;

import app.ui.base.BaseAppFragment;

/**
 * 对Mvp模式的一些封装
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends BaseMvpPresenter<V>> extends
        BaseAppFragment implements MvpView {

    public P presenter;

    public
    @NonNull
    P getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        presenter = createPresenter();
        presenter.attachView((V) this);
    }

    @Override
    public void onDetach() {
        presenter.detachView();
        super.onDetach();
    }

    /**
     * 创建Presenter
     *
     * @return createPresenter
     */
    public abstract
    @NonNull
    P createPresenter();
}
