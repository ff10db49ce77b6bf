/*
 * Binds a layout whose root is a DiscountCodeItemView. bind casts that root once and stores it in
 * both rootView and itemView, so the two fields always refer to the same view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.views.home.widget.DiscountCodeItemView;

public final class DiscountCodeItemBinding2 implements ViewBinding {
  @NonNull
  public final DiscountCodeItemView rootView;

  @NonNull
  public final DiscountCodeItemView itemView;

  public DiscountCodeItemBinding2(@NonNull DiscountCodeItemView rootView,
      @NonNull DiscountCodeItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @NonNull
  @Override
  public DiscountCodeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountCodeItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountCodeItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the DiscountCodeItemView root rather than
    // the parent. A true flag calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.adapter_bag_discount_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountCodeItemBinding2 bind(@NonNull View rootView) {
    // Checks for null up front, because no child lookups run that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a DiscountCodeItemView.
    DiscountCodeItemView itemView = (DiscountCodeItemView) rootView;

    return new DiscountCodeItemBinding2((DiscountCodeItemView) rootView, itemView);
  }
}
