/*
 * Binds the child views of the address list layout to final typed fields so screens avoid repeated
 * id lookups. inflate builds the tree from layout_address_list_view and passes its root to bind.
 * bind finds each required child by id in a fixed order and either returns a binding holding all
 * of them or throws naming the first id it could not find. Every field is set once in the
 * constructor, so one binding always describes exactly one inflated tree.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.views.address.widget.AddressListStateView;

public final class AddressListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addAddressTv;

  @NonNull
  public final RecyclerView addressListRcv;

  @NonNull
  public final AddressListStateView addressListStateView;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final ImageView bottomShadowIv;

  public AddressListBinding(@NonNull RelativeLayout rootView, @NonNull TextView addAddressTv,
      @NonNull RecyclerView addressListRcv, @NonNull AddressListStateView addressListStateView,
      @NonNull RelativeLayout bottomRl, @NonNull ImageView bottomShadowIv) {
    this.rootView = rootView;
    this.addAddressTv = addAddressTv;
    this.addressListRcv = addressListRcv;
    this.addressListStateView = addressListStateView;
    this.bottomRl = bottomRl;
    this.bottomShadowIv = bottomShadowIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout's root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching happens below, so the method
    // returns the inflated root, not the parent, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_address_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups search the whole tree under rootView, so the order only decides which id is
      // reported: with both add_address_tv and bottom_rl absent, add_address_tv is named.
      id = R.id.add_address_tv;
      TextView addAddressTv = rootView.findViewById(id);
      if (addAddressTv == null) {
        break missingId;
      }

      id = R.id.address_list_rcv;
      RecyclerView addressListRcv = rootView.findViewById(id);
      if (addressListRcv == null) {
        break missingId;
      }

      id = R.id.address_list_state_view;
      AddressListStateView addressListStateView = rootView.findViewById(id);
      if (addressListStateView == null) {
        break missingId;
      }

      id = R.id.bottom_rl;
      RelativeLayout bottomRl = rootView.findViewById(id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.bottom_shadow_iv;
      ImageView bottomShadowIv = rootView.findViewById(id);
      if (bottomShadowIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here even
      // after every child was found.
      return new AddressListBinding((RelativeLayout) rootView, addAddressTv, addressListRcv,
          addressListStateView, bottomRl, bottomShadowIv);
    }
    // getResourceName turns the id left in id into its full package:type/entry name, so the
    // message points at the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
