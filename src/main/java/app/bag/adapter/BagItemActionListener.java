/*
 * Declares the callbacks for a bag product row: one for a click on a view at an adapter position,
 * and one reporting the new quantity chosen for a product.
 */
package app.bag.adapter;

import android.view.View;

import app.home.model.ProductEntity;
import app.search.results.ProductAdapter;

import androidx.annotation.NonNull;

public interface BagItemActionListener {
  void onItemViewClick(@NonNull ProductAdapter adapter, @NonNull View view, int position);

  void onItemQuantityChanged(@NonNull ProductAdapter adapter, @NonNull ProductEntity product, int quantity);
}
