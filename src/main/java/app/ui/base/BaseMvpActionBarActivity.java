/*
 * Action-bar scaffolding for MVP activities built on DaggerMvpActivity, typed by a view V and a
 * presenter P over V. setContentView(int) nests the page layout in the content frame of the
 * action-bar shell and binds the bar, frame and shadow views. The other methods only drive those
 * views, so they need that call first or they hit null fields. Image id -1 is the "no image" value
 * on both sides.
 */
package app.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.branebex.common.widget.ActionBarLayout;
import com.branebex.framework.mvp.BaseMvpPresenter;

import com.branebex.shopping.R;
import app.mvp.MvpView;
import app.mvp.dagger.DaggerMvpActivity;

import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public abstract class BaseMvpActionBarActivity<V extends MvpView, P extends BaseMvpPresenter<V>> extends DaggerMvpActivity<V, P> {
    public ActionBarLayout actionBar;
    public FrameLayout contentFrame;
    public ImageView shadowView;

    public void setLeftImage(@DrawableRes int id) {
        actionBar.setLeftImg(id);
    }

    public void setLeftAction(@DrawableRes int imgRes, View.OnClickListener clickListener) {
        // With -1, the image and the listener are both cleared, whatever listener was passed.
        if (imgRes != -1) {
            this.setLeftImage(imgRes);
            this.setLeftListener(clickListener);
        } else {
            this.setLeftImage(-1);
            this.setLeftListener((View.OnClickListener)null);
        }

    }

    public void setLeftListener(View.OnClickListener listener) {
        actionBar.setLeftClickListener(listener);
    }

    public void setRightImage(@DrawableRes int id) {
        actionBar.setRightImg(id);
    }

    /**
     * Same rule on the right side: -1 removes the image and the handler together.
     */
    public void setRightAction(@DrawableRes int imgRes, View.OnClickListener clickListener) {
        if (imgRes != -1) {
            this.setRightImage(imgRes);
            this.setRightListener(clickListener);
        } else {
            this.setRightImage(-1);
            this.setRightListener((View.OnClickListener)null);
        }

    }

    public void setRightListener(View.OnClickListener listener) {
        actionBar.setRightClickListener(listener);
    }

    public void setShadowVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden shadow takes no space.
        shadowView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void showActionBar() {
        actionBar.setVisibility(View.VISIBLE);
    }

    public void hideActionBar() {
        actionBar.setVisibility(View.GONE);
    }

    /**
     * Titles go only to the action bar; the activity's own title is left unchanged because super
     * is not called.
     */
    @Override
    public void setTitle(@Nullable CharSequence title) {
        actionBar.setTitle(title);
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        actionBar.setTitle(titleId);
    }

    public void resetActionBar() {
        setTitle("");
        this.setLeftImage(-1);
        this.setLeftListener(null);
        this.setRightListener(null);
        this.setRightImage(-1);
        this.setRightListener(null);
    }

    /**
     * Back arrow whose default click finishes this activity; showBackTitleWithListener swaps in
     * the caller's handler instead.
     */
    public void showBackTitle(@Nullable CharSequence title) {
        this.setLeftAction(R.drawable.action_bar_back_drawable_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(title);
    }

    public void showBackTitleWithListener(@Nullable CharSequence title, View.OnClickListener listener){
        this.setLeftAction(R.drawable.action_bar_back_drawable_selector, listener);
        setTitle(title);
    }

    @Override
    public void setContentView(int layoutId) {
        // The shell layout becomes the activity content, and the caller's layoutId is inflated
        // into its content frame below.
        super.setContentView(R.layout.activity_action_bar);
        actionBar = findViewById(R.id.action_bar_layout);
        contentFrame = findViewById(R.id.fl_content);
        shadowView = findViewById(R.id.iv_shadow);
        // No parent at inflation, so root layout params are dropped.
        View view = LayoutInflater.from(this).inflate(layoutId, null);
        // Forces match-parent both ways so the page fills the frame.
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        contentFrame.addView(view);
    }

    public ActionBarLayout getActionBarLayout() {
        return actionBar;
    }
}
