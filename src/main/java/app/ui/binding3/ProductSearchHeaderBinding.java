/*
 * Binds the layout_product_search_header_view layout: a FrameLayout root holding one required
 * TextView, searchTitleTv. Either inflate overload creates the tree and hands it to bind. bind
 * looks up search_title_tv and throws a NullPointerException carrying its resource name when it is
 * not there.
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
public final class ProductSearchHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView searchTitleTv;

  public ProductSearchHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView searchTitleTv) {
    this.rootView = rootView;
    this.searchTitleTv = searchTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams and
    // the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the root itself. The manual addView afterwards
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_product_search_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSearchHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.search_title_tv;
      TextView searchTitleTv = (TextView) rootView.findViewById(id);
      if (searchTitleTv == null) {
        break missingId;
      }

      return new ProductSearchHeaderBinding((FrameLayout) rootView, searchTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
