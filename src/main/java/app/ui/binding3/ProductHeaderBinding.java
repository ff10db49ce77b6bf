/*
 * Binds the layout_product_header_view layout: a FrameLayout root with one required TextView,
 * productHeaderTv. The inflate overloads build the tree and pass it to bind. bind finds the
 * TextView by id and either constructs the binding or throws, naming product_header_tv.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

/**
 * ViewBinding
 */
public final class ProductHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView productHeaderTv;

  public ProductHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView productHeaderTv) {
    this.rootView = rootView;
    this.productHeaderTv = productHeaderTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than parent.
    // Attaching happens by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.product_header_tv;
      TextView productHeaderTv = (TextView) rootView.findViewById(id);
      if (productHeaderTv == null) {
        break missingId;
      }

      return new ProductHeaderBinding((FrameLayout) rootView, productHeaderTv);
    }
    // getResourceName returns the package:type/entry form of id, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
