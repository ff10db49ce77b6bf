/*
 * Gives typed access to layout_choose_item_view: the inflate overloads inflate it and pass the
 * root to bind, which requires one child text view and returns a binding whose rootView and
 * viewRootView are the same RelativeLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class ChooseItemViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView choiceTv;

  /**
   * Same object as rootView; bind passes the cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout viewRootView;

  public ChooseItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView choiceTv,
      @NonNull RelativeLayout viewRootView) {
    this.rootView = rootView;
    this.choiceTv = choiceTv;
    this.viewRootView = viewRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choose_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Only choose_item_tv is looked up, so on a break id always names that view.
    missingId: {
      id = R.id.choose_item_tv;
      TextView choiceTv = rootView.findViewById(id);
      if (choiceTv == null) {
        break missingId;
      }

      // The root itself needs no lookup; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout viewRootView = (RelativeLayout) rootView;

      return new ChooseItemViewBinding(viewRootView, choiceTv, viewRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
