/*
 * Binds the switch-store title bar layout, a RelativeLayout root with a back FrameLayout, a back
 * ImageView and a search LinearLayout. It can be inflated on its own or bound to a view already
 * inside a larger hierarchy, as LayoutSwitchStoreActivityBinding does through bind. bind resolves
 * the three children in order and throws on the first missing one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class SwitchStoreTitleViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout titleBackFl;

  @NonNull
  public final ImageView titleBackIv;

  @NonNull
  public final LinearLayout titleSearchLl;

  public SwitchStoreTitleViewBinding(@NonNull RelativeLayout root, @NonNull FrameLayout titleBackFl,
      @NonNull ImageView titleBackIv, @NonNull LinearLayout titleSearchLl) {
    this.root = root;
    this.titleBackFl = titleBackFl;
    this.titleBackIv = titleBackIv;
    this.titleSearchLl = titleSearchLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwitchStoreTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchStoreTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_switch_store_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also called with a view found inside another layout, so children are searched under rootView
   * only, not under the outer root.
   */
  @NonNull
  public static SwitchStoreTitleViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.title_back_fl;
      FrameLayout titleBackFl = rootView.findViewById(id);
      if (titleBackFl == null) {
        break missingId;
      }

      id = R.id.title_back_iv;
      ImageView titleBackIv = rootView.findViewById(id);
      if (titleBackIv == null) {
        break missingId;
      }

      id = R.id.title_search_ll;
      LinearLayout titleSearchLl = rootView.findViewById(id);
      if (titleSearchLl == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; when bound from an outer layout, the view found
      // under title_view must be one.
      return new SwitchStoreTitleViewBinding((RelativeLayout) rootView, titleBackFl, titleBackIv,
          titleSearchLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
