/*
 * Declares callbacks for bag list events: removal of a SKU with its quantity, row clicks and long
 * clicks, quantity changes, and an empty-state action.
 */
package app.bag.adapter;

import android.view.View;

import androidx.annotation.NonNull;

public interface BagItemListener {
  void onItemRemoved(@NonNull String skuId, int quantity);

  void onItemClick(final View view, final int pos);

  void onItemLongClick(final View view, final int pos);

  void onQuantityChanged(int quantity);

  void onEmptyAction();
}
