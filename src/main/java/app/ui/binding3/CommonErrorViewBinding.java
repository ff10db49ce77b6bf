/*
 * Binds the layout_common_error_view layout: a ConstraintLayout root with three TextViews for
 * tips, error text and error type. inflate builds the tree and hands its root to bind, which looks
 * the three up by ID in that order. It returns them together, or throws naming the first ID that
 * is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class CommonErrorViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTips;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorType;

  public CommonErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorTips,
      @NonNull TextView errorText, @NonNull TextView errorType) {
    this.rootView = rootView;
    this.errorTips = errorTips;
    this.errorText = errorText;
    this.errorType = errorType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated root as the result for bind while the parent still
    // supplies layout params. attachToParent true relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_common_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonErrorViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.error_tips_tv;
      TextView errorTips = rootView.findViewById(id);
      if (errorTips == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_type_tv;
      TextView errorType = rootView.findViewById(id);
      if (errorType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CommonErrorViewBinding((ConstraintLayout) rootView, errorTips, errorText,
          errorType);
    }
    // id holds the ID whose lookup returned null, for example error_tv when the tips view was
    // found but the error text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
