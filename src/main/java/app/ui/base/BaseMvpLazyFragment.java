/*
 * Tracks whether an MVP fragment is really showing by combining its hide/show state with
 * resume/pause. It calls onVisible or onInvisible only when that combined state flips. It also
 * keeps a list of input views for keyboard handling and wraps the base class's task and dialog
 * helpers.
 */
package app.ui.base;

import com.branebex.framework.mvp.BaseMvpPresenter;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.mvp.MvpView;
import io.reactivex.disposables.Disposable;
import app.mvp.dagger.DaggerMvpFragment;

/**
 * 为fragment提供onVisible/onInvisible回调，继承自{@link DaggerMvpFragment}
 */
public abstract class BaseMvpLazyFragment<V extends MvpView, P extends BaseMvpPresenter<V>> extends DaggerMvpFragment<V, P> {
    public boolean visible; // 当前是否可见
    public boolean hidden = false; // fragment的hide/show状态，不是view的visible/invisible
    public boolean resumed; // fragment的onResume/onPause状态

    // visible变化时分发visible变化的事件
    private void updateVisibility() {
        // visible becomes true only when the fragment is not hidden and is resumed. Example: being
        // resumed while hidden leaves it false; onHiddenChanged(false) then sets it and calls
        // onVisible once; a later onPause calls onInvisible. A repeated onResume while already
        // visible calls nothing.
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

    public boolean isLazyVisible() {
        return visible;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before updateVisibility reads it, so the check sees the new state.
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


    /** The inputs whose covering by the keyboard the page handles. */
    public final List<View> keyboardViews = new ArrayList<>();

    /** A task of the page, cancelled with it. */
    public void addTask(Disposable task) {
        addDisposable(task);
    }

    @Nullable
    public View getContentView() {
        return getView();
    }

    public void addKeyboardViews(View... views) {
        for (View view : views) {
            // Skips a view already listed, so calling this again with the same views adds no
            // duplicates.
            if (!keyboardViews.contains(view)) {
                keyboardViews.add(view);
            }
        }
    }

    /** The input of the page that has the focus, if any. */
    @Nullable
    public View getCurrentFocusView() {
        // Returns the first listed view, in insertion order, whose hasFocus is true. hasFocus also
        // counts focus on a descendant, and null means none of them has it.
        for (View view : keyboardViews) {
            if (view.hasFocus()) {
                return view;
            }
        }
        return null;
    }

    public void showOneButtonDialog(@Nullable CharSequence title, @Nullable CharSequence message, @Nullable CharSequence buttonText, @Nullable DialogInterface.OnClickListener listener) {
        showAlertDialog(title, message, buttonText, listener);
    }

    public void showTwoButtonDialog(@Nullable CharSequence title, @Nullable CharSequence message, @Nullable CharSequence firstText, @Nullable DialogInterface.OnClickListener firstListener, @Nullable CharSequence secondText, @Nullable DialogInterface.OnClickListener secondListener) {
        showAlertDialog(title, message, firstText, firstListener, secondText, secondListener, true);
    }
}
