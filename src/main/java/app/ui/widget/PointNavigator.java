/*
 * Draws one dot per page in a horizontal row and marks the selected page, acting as a navigator
 * for the pager indicator library. Setters only store values; dots are created during measurement,
 * once per initialization, after ensureDrawables fills in any drawable or size left unset.
 * onPageSelected then swaps drawables on the existing dots. notifyDataSetChanged clears the
 * initialized flag and requests layout so the next measure rebuilds the row. The scroll callbacks
 * are empty, so the highlight changes only on selection, not while dragging.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.branebex.shopping.R;
import app.image.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A simple point navigator.
 */
public class PointNavigator extends LinearLayout implements IPagerNavigator {

  /**
   * Number of dots made on the next rebuild; zero or a negative value yields an empty row.
   */
  public int pointCount;
  public int pointWidth;
  public int pointHeight;
  /**
   * Page whose dot gets selectedDrawable; it survives rebuilds, so a rebuild after a selection
   * still highlights it, while an index at or past pointCount highlights nothing.
   */
  public int currentIndex;
  /**
   * Right margin in pixels between dots; the last dot gets none, so 3 dots of 7 px with 4 px
   * spacing take 7 * 3 + 4 * 2 = 29 px.
   */
  public int spacing = 0;
  public Drawable normalDrawable;
  public Drawable selectedDrawable;
  /**
   * Holds the ImageViews in child order, so index i is page i, which onPageSelected relies on.
   */
  public final List<ImageView> dots = new ArrayList<>();

  public PointNavigator(Context context) {
    this(context, null);
  }

  public PointNavigator(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PointNavigator(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyOrientation();
  }

  /**
   * Fills only gaps: null drawables fall back to the shared shapes, and widths or heights of zero
   * or less fall back to dp_7, so values set earlier are kept.
   */
  private void ensureDrawables() {
    if (normalDrawable == null) {
      normalDrawable = getResources().getDrawable(R.drawable.simple_navigator_normal_shape);
    }
    if (selectedDrawable == null) {
      selectedDrawable = getResources().getDrawable(R.drawable.simple_navigator_selected_shape);
    }
    if (pointWidth <= 0) {
      pointWidth = (int) ResourceUtils.getDimension2(R.dimen.dp_7);
    }
    if (pointHeight <= 0) {
      pointHeight = (int) ResourceUtils.getDimension2(R.dimen.dp_7);
    }
  }

  private void applyOrientation() {
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
  }

  /**
   * Clears both the list and the child views first so repeated rebuilds never leave stale dots
   * behind.
   */
  private void rebuildDots() {
    dots.clear();
    removeAllViews();
    for (int i = 0; i < pointCount; i++) {
      ImageView imageView = new ImageView(getContext());
      if (currentIndex == i) {
        imageView.setImageDrawable(selectedDrawable);
      } else {
        imageView.setImageDrawable(normalDrawable);
      }
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pointWidth,
          pointHeight);
      if (i != pointCount - 1) {
        layoutParams.rightMargin = spacing;
      }
      imageView.setLayoutParams(layoutParams);
      addView(imageView);
      dots.add(imageView);
    }
  }

  /**
   * Sets point count.
   *
   * @param count count of point
   */
  public void setPointCount(int count) {
    this.pointCount = count;
  }

  /**
   * Sets point width.
   *
   * @param width point width
   */
  public void setPointWidth(int width) {
    this.pointWidth = width;
  }

  /**
   * Sets point height.
   *
   * @param height point height
   */
  public void setPointHeight(int height) {
    this.pointHeight = height;
  }

  /**
   * Set space between points.
   *
   * @param spacing space between points
   */
  public void setSpacing(int spacing) {
    this.spacing = spacing;
  }

  /**
   * Change point's drawable.
   *
   * @param normalDrawableResId normal state drawable resource id
   * @param selectedDrawableResId selected state drawable resource id
   */
  public void setDrawableResources(@androidx.annotation.DrawableRes int normalDrawableResId,
      @androidx.annotation.DrawableRes int selectedDrawableResId) {
    // Dots already built keep their old images until a rebuild or an onPageSelected call reassigns
    // them.
    this.normalDrawable = getResources().getDrawable(normalDrawableResId);
    this.selectedDrawable = getResources().getDrawable(selectedDrawableResId);
  }

  /**
   * False until the first measure builds the dots.
   */
  public boolean initialized = false;

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    ensureDrawables();
    // Dots are built once. setPointCount and the size and spacing setters apply only after notifyDataSetChanged()
    // forces a rebuild.
    if (!initialized) {
      rebuildDots();
      initialized = true;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onAttachToMagicIndicator() {

  }

  @Override
  public void onDetachFromMagicIndicator() {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Before the first measure dots is empty, so this only stores the index and the later rebuild
    // applies it.
    currentIndex = position;
    for (int i = 0; i < dots.size(); i++) {
      ImageView imageView = dots.get(i);
      if (currentIndex == i) {
        imageView.setImageDrawable(selectedDrawable);
      } else {
        imageView.setImageDrawable(normalDrawable);
      }
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void notifyDataSetChanged() {
    // The rebuild reads the current count, sizes, spacing and drawables, and keeps currentIndex.
    initialized = false;
    requestLayout();
  }
}
