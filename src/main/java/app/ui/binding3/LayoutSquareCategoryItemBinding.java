/*
 * Gives typed access to layout_square_category_item, a FrameLayout holding an ImageView and a
 * TextView. The inflate overloads inflate the layout detached and pass its root to bind. bind
 * looks up both children by id and returns a binding, or throws naming the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class LayoutSquareCategoryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView categoryImageIv;

  @NonNull
  public final TextView categoryNameTv;

  public LayoutSquareCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView categoryImageIv, @NonNull TextView categoryNameTv) {
    this.rootView = rootView;
    this.categoryImageIv = categoryImageIv;
    this.categoryNameTv = categoryNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSquareCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSquareCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attachToRoot false lets the parent supply layout
    // parameters yet returns the layout's own root; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_square_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSquareCategoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // category_image_iv is checked first, so if both children are missing the error names it,
      // not category_name_tv.
      id = R.id.category_image_iv;
      ImageView categoryImageIv = rootView.findViewById(id);
      if (categoryImageIv == null) {
        break missingId;
      }

      id = R.id.category_name_tv;
      TextView categoryNameTv = rootView.findViewById(id);
      if (categoryNameTv == null) {
        break missingId;
      }

      // Both children exist at this point; the root must be a FrameLayout or the cast throws.
      return new LayoutSquareCategoryItemBinding((FrameLayout) rootView, categoryImageIv, categoryNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
