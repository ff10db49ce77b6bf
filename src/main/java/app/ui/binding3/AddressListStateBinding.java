/*
 * Binds the two text views of the address list state layout to final fields. inflate loads
 * layout_address_list_state_view and hands the root to bind, which looks up both children by id
 * and returns a binding, or throws a NullPointerException naming the id that was not found.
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

public final class AddressListStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addressListAddTv;

  @NonNull
  public final TextView addressListEmptyTv;

  public AddressListStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressListAddTv, @NonNull TextView addressListEmptyTv) {
    this.rootView = rootView;
    this.addressListAddTv = addressListAddTv;
    this.addressListEmptyTv = addressListEmptyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against a container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives layout params for it without attaching; a true attachToParent
    // then adds the view itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_address_list_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListStateBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // address_list_add_tv is checked first, so when both views are absent only its name appears
      // in the message.
      id = R.id.address_list_add_tv;
      TextView addressListAddTv = rootView.findViewById(id);
      if (addressListAddTv == null) {
        break missingId;
      }

      id = R.id.address_list_empty_tv;
      TextView addressListEmptyTv = rootView.findViewById(id);
      if (addressListEmptyTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new AddressListStateBinding((ConstraintLayout) rootView, addressListAddTv,
          addressListEmptyTv);
    }
    // The id still holds the failed lookup, so its resource name identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
