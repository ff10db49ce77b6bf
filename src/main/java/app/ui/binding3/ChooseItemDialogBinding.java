/*
 * Holds typed references to the views of the layout_choose_item_dialog layout: a LinearLayout
 * root, a RecyclerView list and a title TextView. inflate creates the view tree without attaching
 * it, adds it to the parent afterwards if asked, and then hands it to bind. bind looks up each
 * child by id and builds the binding only when every one is found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class ChooseItemDialogBinding
    implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  public ChooseItemDialogBinding(@NonNull LinearLayout root, @NonNull RecyclerView itemList,
      @NonNull TextView titleText) {
    this.root = root;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChooseItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params for the root,
    // while the binding still receives the inflated root itself. When attachToParent is true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_choose_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseItemDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.choose_item_rcv;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.choose_item_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ChooseItemDialogBinding((LinearLayout) rootView, itemList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
