/*
 * Binds the adapter_bag_recommend_product_item layout, a LinearLayout root holding one required
 * RecyclerView, productRecommendRcv. The inflate overloads build the view tree and delegate to
 * bind. bind finds that RecyclerView among the root and its descendants and throws with the id's
 * resource name when it is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

/**
 * ViewBinding
 */
public final class BagRecommendProductItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView productRecommendRcv;

  public BagRecommendProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView productRecommendRcv) {
    this.rootView = rootView;
    this.productRecommendRcv = productRecommendRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that bind always receives the inflated root
    // rather than parent. With attachToParent true, the root is added to parent afterwards, which
    // then must not be null.
    View root = inflater.inflate(R.layout.adapter_bag_recommend_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagRecommendProductItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.product_recommend_rcv;
      RecyclerView productRecommendRcv = (RecyclerView) rootView.findViewById(id);
      if (productRecommendRcv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BagRecommendProductItemBinding((LinearLayout) rootView, productRecommendRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
