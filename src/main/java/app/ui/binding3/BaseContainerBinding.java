/*
 * Binds the shared container layout, a title bar, a content frame and a shadow image under a
 * RelativeLayout root, to final fields. inflate loads activity_base_container and forwards the
 * root to bind. bind looks up the three children in order and returns a binding only when all
 * exist; otherwise it throws a NullPointerException carrying the resource name of the first absent
 * id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.TitleBarLayout;

public final class BaseContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final FrameLayout baseContent;

  @NonNull
  public final ImageView shadow;

  public BaseContainerBinding(@NonNull RelativeLayout rootView, @NonNull TitleBarLayout titleBar,
      @NonNull FrameLayout baseContent, @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.baseContent = baseContent;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params on the layout's root go unresolved and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; the explicit addView keeps the inflated
    // root as the result, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseContainerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The title bar field is found under common_title_layout, not an id matching the field name,
      // so a layout change must keep that id on a TitleBarLayout.
      id = R.id.common_title_layout;
      TitleBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The content frame is read from layout_base_content; it is found anywhere below rootView,
      // not only among direct children.
      id = R.id.layout_base_content;
      FrameLayout baseContent = rootView.findViewById(id);
      if (baseContent == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed, so a wrong root
      // type shows as ClassCastException, not a missing-id message.
      return new BaseContainerBinding((RelativeLayout) rootView, titleBar, baseContent, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
