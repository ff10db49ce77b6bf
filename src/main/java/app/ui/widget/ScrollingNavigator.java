/*
 * Shows at most maxItemCount dots for itemCount pages. When pages outnumber dots, the selected dot
 * slides inside the row and the first and last dots shrink to miniSize to hint at pages beyond the
 * visible window. Setters store values, and onMeasure builds the dots once per initialization.
 * onPageSelected and setCurrentItem both lead to setCurrentItemInternal, which repaints every dot
 * as normal, picks a dot for the page and resizes the end dots. currentItem and selectedIndex
 * carry the previous page and dot between calls.
 */
package app.ui.widget;

import android.content.Context;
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
 * Scrolling navigator.
 */
public class ScrollingNavigator extends LinearLayout implements IPagerNavigator {

  public int itemCount;
  /**
   * Dot cap; zero or negative means one dot per item, as getFixItemCount shows.
   */
  public int maxItemCount = 5;
  /**
   * Zero means unset, and rebuildDots then falls back to the shared shapes.
   */
  public int normalDrawableRes;
  public int selectedDrawableRes;
  public int spacing;
  public int normalSize;
  /**
   * Size in pixels for an end dot standing for pages outside the window.
   */
  public int miniSize;

  public ScrollingNavigator(Context context) {
    this(context, null);
  }

  public ScrollingNavigator(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScrollingNavigator(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    normalSize = (int) ResourceUtils.getDimension2(R.dimen.dp_7);
    miniSize = (int) ResourceUtils.getDimension2(R.dimen.dp_3);
    spacing = (int) ResourceUtils.getDimension2(R.dimen.dp_10);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
  }

  /**
   * Every dot starts at normalSize with the normal image; selection and end shrinking happen later
   * in setCurrentItemInternal.
   */
  private void rebuildDots() {
    if (normalDrawableRes == 0) {
      normalDrawableRes = R.drawable.simple_navigator_normal_shape;
    }
    if (selectedDrawableRes == 0) {
      selectedDrawableRes = R.drawable.simple_navigator_selected_shape;
    }
    dots.clear();
    removeAllViews();
    int count = getFixItemCount();
    for (int i = 0; i < count; i++) {
      ImageView imageView = new ImageView(getContext());
      imageView.setImageResource(normalDrawableRes);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(normalSize,
          normalSize);
      if(i != count-1) {
        layoutParams.rightMargin = spacing;
      }
      imageView.setLayoutParams(layoutParams);
      addView(imageView);
      dots.add(imageView);
    }
  }

  /**
   * Resets images only; sizes stay, and the windowed branch sets both end sizes again each time.
   */
  private void refreshDotDrawables() {
    for (int i = 0; i < dots.size(); i++) {
      ImageView imageView = dots.get(i);
      imageView.setImageResource(normalDrawableRes);
    }
  }

  /**
   * Setting -1 marks no page shown, so the next setCurrentItemInternal never takes its same-item
   * early return.
   */
  private void resetSelection() {
    selectedIndex = -1;
    currentItem = -1;
  }

  private int getFixItemCount() {
    // For example, 8 items with a cap of 5 give 5 dots, and a cap of 0 gives 8.
    return maxItemCount > 0 ? Math.min(itemCount, maxItemCount) : itemCount;
  }

  /**
   * Page last applied; -1 until the first selection after each reset.
   */
  public int currentItem = -1;
  public final List<ImageView> dots = new ArrayList<>();

  private void setCurrentItemInternal(int item) {
    // Reselecting the same page does nothing at all, not even a repaint.
    if(item == currentItem) {
      return;
    }
    refreshDotDrawables();
    final int itemCount = this.itemCount;
    if (maxItemCount > 0 && itemCount > maxItemCount) {
      // More items than dots: move the selected dot inside the window and shrink the edge dots
      final int lastIndex = itemCount - 1;
      final int lastDotIndex = maxItemCount - 1;
      if (item == 0) {
        setItemSelected(0);
        setFirstItemSize(normalSize);
        setLastItemSize(miniSize);
      } else if (item == lastIndex) {
        setItemSelected(lastDotIndex);
        setFirstItemSize(miniSize);
        setLastItemSize(normalSize);
      } else {
        // A jump of more than one page puts the base one before the target page number, and the
        // clamps below pull it onto an interior dot. With 10 pages and 5 dots, jumping from page 0
        // to 5 sets 4, which steps to 5 and is clamped to 3.
        if(Math.abs(item - currentItem) > 1) {
          selectedIndex = item - 1;
        }
        int selectedPosition = selectedIndex;
        // Stepping forward moves the dot right but never onto the last dot, and stepping back
        // never onto the first. With 10 pages and 5 dots, pages 1, 2, 3, 4 after page 0 land on
        // dots 1, 2, 3, 3.
        if(item > currentItem) {
          selectedPosition++;
          if(selectedPosition >= lastDotIndex) {
            selectedPosition = lastDotIndex - 1;
          }
        } else {
          selectedPosition--;
          if(selectedPosition <= 0) {
            selectedPosition = 1;
          }
        }
        setItemSelected(selectedPosition);
        // The first dot is full size only if all pages before the selected one fit on the dots
        // left of it, and the last dot checks the pages after it the same way. For page 4 on dot 3
        // with 10 pages, 4 <= 3 and 5 <= 1 both fail, so both ends are mini.
        int firstDotSize = item <= selectedPosition ? normalSize : miniSize;
        int lastDotSize = lastIndex - item <= lastDotIndex - selectedPosition ? normalSize
            : miniSize;
        setFirstItemSize(firstDotSize);
        setLastItemSize(lastDotSize);
      }
    } else {
      // When pages do not outnumber dots, page and dot index match and the end sizes stay at
      // normalSize.
      setItemSelected(item);
    }
    currentItem = item;
  }

  /**
   * Dot last highlighted; the stepping logic moves from it.
   */
  public int selectedIndex = -1;

  /**
   * Passing the changed params to setLayoutParams requests a new layout, so the new size takes
   * effect.
   */
  private void setFirstItemSize(int newSize) {
    if (dots.isEmpty()) {
      return;
    }
    ImageView imageView = dots.get(0);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
    params.width = newSize;
    params.height = newSize;
    imageView.setLayoutParams(params);
  }

  private void setItemSelected(int index) {
    // Recorded even when no dot exists at that index, such as before the dots are built.
    selectedIndex = index;
    if (index >= 0 && index < dots.size()) {
      ImageView imageView = dots.get(index);
      imageView.setImageResource(selectedDrawableRes);
    }
  }

  private void setLastItemSize(int newSize) {
    int size = dots.size();
    if (size > 0) {
      ImageView imageView = dots.get(size - 1);
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
      params.width = newSize;
      params.height = newSize;
      imageView.setLayoutParams(params);
    }
  }

  public void setMiniSize(int miniSize) {
    this.miniSize = miniSize;
  }

  public void setNormalSize(int normalSize) {
    this.normalSize = normalSize;
  }

  public void setSpacing(int spacing) {
    this.spacing = spacing;
  }

  public void setItemCount(int count) {
    itemCount = count;
  }

  public void setMaxItemCount(int maxItemCount) {
    this.maxItemCount = maxItemCount;
  }

  /**
   * Sets shape resource.
   *
   * @param normal normal shape resource.
   * @param selected selected shape resource.
   */
  public void setShapeResources(@androidx.annotation.DrawableRes int normal, @androidx.annotation.DrawableRes int selected) {
    normalDrawableRes = normal;
    selectedDrawableRes = selected;
  }

  public boolean initialized = false;

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Dots are built once per initialization. setItemCount and the other setters apply only after
    // notifyDataSetChanged() clears the flag.
    if (!initialized) {
      resetSelection();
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
    setCurrentItem(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
  /**
   * Before the first build the change is posted to the view's message queue, not applied to dots
   * that do not exist yet.
   */
  public void setCurrentItem(final int item) {
    if (!initialized) {
      post(new Runnable() {
        @Override
        public void run() {
          setCurrentItemInternal(item);
        }
      });
    } else {
      setCurrentItemInternal(item);
    }
  }

  @Override
  public void notifyDataSetChanged() {
    // Forces a full rebuild on the next measure; the page shown is selected again after it.
    final int shownItem = currentItem;
    resetSelection();
    initialized = false;
    requestLayout();
    if (shownItem != -1) {
      // With initialized now false, this takes the posted path.
      setCurrentItem(shownItem);
    }
  }
}
