/*
 * Serves as both header and footer of a pull-to-refresh layout, showing a loading view inflated
 * from a layout resource. onStateChanged drives it: pulling makes the view visible, and refreshing
 * or loading also starts its animation. Finishing stops the animation and hides the view, and
 * onFinish does the same. Most other callbacks are empty, and the Translate spinner style makes
 * the view move with the content.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.branebex.common.widget.SimpleLoadingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.shopping.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * A simple refresh header view.
 */
public class SimpleRefreshHeader extends FrameLayout implements RefreshHeader, RefreshFooter {

  public SimpleLoadingView loadingView;

  public SimpleRefreshHeader(@NonNull Context context) {
    this(context, null);
  }

  public SimpleRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SimpleRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    LayoutInflater.from(context).inflate(R.layout.layout_simple_refresh_header_view, this);
    // The inflated layout must contain this id, since the state callbacks use the field without a
    // null check.
    loadingView = findViewById(R.id.refresh_header_loading_view);
  }

  @Override
  public boolean setNoMoreData(boolean success) {
    // Returning false reports that this view does not handle the no-more-data state.
    return false;
  }

  @Override
  public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

  }

  @Override
  public boolean isSupportHorizontalDrag() {
    return false;
  }

  @Override
  public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

  }

  @Override
  public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

  }

  @Override
  public void onMoving(boolean b, float percent, int offset, int height, int maxDragHeight) {

  }

  @NonNull
  @Override
  public SpinnerStyle getSpinnerStyle() {
    return SpinnerStyle.Translate;
  }

  @Override
  public void onHorizontalDrag(float percent, int offset, int height) {

  }

  @Override
  public int onFinish(@NonNull RefreshLayout layout, boolean success) {
    loadingView.stop();
    loadingView.setVisibility(INVISIBLE);
    // A return of 0 asks the refresh layout to close without extra delay after finishing.
    return 0;
  }

  @NonNull
  @Override
  public View getView() {
    return this;
  }

  @Override
  public void setPrimaryColors(int... ints) {
    // Callers must pass at least one color; only the first becomes the background.
    setBackgroundColor(ints[0]);
  }

  @Override
  public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState previousState, @NonNull RefreshState state) {
    // States not listed, such as None, leave the loading view as it is.
    switch (state) {
      case Refreshing:
      case Loading: {
        loadingView.setVisibility(VISIBLE);
        loadingView.start();
        break;
      }
      // Pulling only reveals the view; the animation starts once the state reaches Refreshing or
      // Loading.
      case PullDownToRefresh:
      case PullUpToLoad: {
        loadingView.setVisibility(VISIBLE);
        break;
      }
      case RefreshFinish:
      case LoadFinish: {
        loadingView.stop();
        loadingView.setVisibility(INVISIBLE);
        break;
      }
    }
  }
}
