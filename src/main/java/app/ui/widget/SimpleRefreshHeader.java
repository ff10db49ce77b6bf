package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.branebex.common.widget.SimpleLoadingView;

import d.b.h0;
import d.b.i0;

import com.branebex.shopping.R;

import f.n.a.a.d.f_2;
import f.n.a.a.d.g_2;
import f.n.a.a.d.i_2;
import f.n.a.a.d.j_2;
import f.n.a.a.e.b;
import f.n.a.a.e.c_2;

/**
 * A simple refresh header view.
 */
public class SimpleRefreshHeader extends FrameLayout implements g_2, f_2 {

  public SimpleLoadingView loadingView;

  public SimpleRefreshHeader(@h0 Context context) {
    this(context, null);
  }

  public SimpleRefreshHeader(@h0 Context context, @i0 AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SimpleRefreshHeader(@h0 Context context, @i0 AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Inflates into this view. The layout must contain refresh_header_loading_view, or loadingView
    // is null and later calls throw.
    LayoutInflater.from(context).inflate(R.layout.layout_simple_refresh_header_view, this);
    loadingView = findViewById(R.id.refresh_header_loading_view);
  }

  @Override
  public boolean a(boolean success) {
    return false;
  }

  @Override
  public void c(@h0 j_2 layout, int height, int maxDragHeight) {

  }

  @Override
  public boolean j() {
    return false;
  }

  @Override
  public void k(@h0 j_2 layout, int height, int maxDragHeight) {

  }

  @Override
  public void p(@h0 i_2 kernel, int height, int maxDragHeight) {

  }

  @Override
  public void q(boolean b, float percent, int offset, int height, int maxDragHeight) {

  }

  @h0
  @Override
  public c_2 getSpinnerStyle() {
    return c_2.b;
  }

  @Override
  public void f(float percent, int offset, int height) {

  }

  @Override
  public int i(@h0 j_2 layout, boolean success) {
    // Finishing always stops and hides the spinner, whatever the success flag.
    loadingView.stop();
    loadingView.setVisibility(INVISIBLE);
    return 0;
  }

  @h0
  @Override
  public View getView() {
    return this;
  }

  @Override
  public void setPrimaryColors(int... ints) {
    // Only the first color is used. At least one color must be passed, or this throws
    // ArrayIndexOutOfBoundsException.
    setBackgroundColor(ints[0]);
  }

  @Override
  public void b(@h0 j_2 layout, @h0 b previousState, @h0 b state) {
    // The spinner animates only in Refreshing and Loading. The pull states show it without
    // starting it, and unlisted states leave it unchanged.
    switch (state) {
      case Refreshing:
      case Loading: {
        loadingView.setVisibility(VISIBLE);
        loadingView.start();
        break;
      }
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
