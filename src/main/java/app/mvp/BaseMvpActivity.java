/*
 * Gives an activity a presenter for its whole life. onCreate asks the subclass's createPresenter
 * for one and attaches this activity as its view, and onDestroy detaches it after the base
 * teardown has run. The subclass must itself implement V, because the cast on attach is unchecked.
 */
package app.mvp;

import android.app.Activity;
import android.os.Bundle;

import com.branebex.framework.mvp.BaseMvpPresenter;

import androidx.annotation.Nullable;

import app.ui.base.BaseAppActivity;

/**
 * 对Mvp模式的一些封装
 */
public abstract class BaseMvpActivity<V extends MvpView, P extends BaseMvpPresenter<V>>
        extends BaseAppActivity implements MvpView {

    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * 创建Presenter
     *
     * @return createPresenter
     */
    public abstract P createPresenter();

    @Override
    public @Nullable
    Activity getActivity() {
        return this;
    }

    public P getPresenter() {
        return presenter;
    }
}
