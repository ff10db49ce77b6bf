/*
 * A Scroller whose scrolls all last the duration field's milliseconds, 1000 by default, whatever
 * duration callers pass.
 */
package app.ui.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

  public int duration = 1000;

  public int getScrollDuration() {
    return duration;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public DurationScroller(Context context) {
    super(context);
  }

  public DurationScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    // The duration argument is dropped in favor of the field, so setDuration governs scrolls
    // started through either overload.
    super.startScroll(startX, startY, dx, dy, this.duration);
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy) {
    super.startScroll(startX, startY, dx, dy, duration);
  }
}
