/*
 * Declares a single callback reporting a click on a view together with its list position.
 */
package app.bag.adapter;

import android.view.View;

public interface ViewPositionListener {
  void onItemClick(final View view, final int pos);
}
