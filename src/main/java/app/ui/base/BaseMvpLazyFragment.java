package app.ui.base;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.mvp.MvpView;
import app.mvp.dagger.DaggerMvpFragment;

/**
 * 为fragment提供onVisible/onInvisible回调，继承自{@link DaggerMvpFragment}
 */
public abstract class BaseMvpLazyFragment<V extends MvpView, P extends BaseMvpPresenter<V>> extends DaggerMvpFragment<V, P> {
    /**
     * Same state machine as LazyFragment, but on DaggerMvpFragment. A change to one needs copying
     * to the other.
     */
    public boolean visible; // 当前是否可见
    public boolean hidden = false; // fragment的hide/show状态，不是view的visible/invisible
    public boolean resumed; // fragment的onResume/onPause状态

    // visible变化时分发visible变化的事件
    private void updateVisibility() {
        // Callbacks fire only on a change. Visible needs both not hidden and resumed, so onVisible
        // and onInvisible strictly alternate.
        if (visible) {
            if (hidden || !resumed) {
                visible = false;
                onInvisible();
            }
        } else {
            if (!hidden && resumed) {
                visible = true;
                onVisible();
            }
        }
    }

    /**
     * False before the first onResume, since visible starts false.
     */
    public boolean isLazyVisible() {
        return visible;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored before updateVisibility, which reads the field. The parameter shadows it, hence
        // this.
        this.hidden = hidden;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared after super.onPause, so onInvisible runs once the fragment is already paused.
        resumed = false;
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisibility();
    }

    /**
     * 默认不处理
     */
    public void onInvisible() {

    }

    /**
     * 默认不处理
     */
    public void onVisible() {

    }

}
