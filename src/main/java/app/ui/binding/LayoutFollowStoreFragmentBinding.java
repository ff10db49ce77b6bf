/*
 * Inflates or wraps the layout_follow_store_fragment layout and holds its root plus three required
 * children: the RecyclerView, the refresh layout and the state view. Either inflate overload
 * creates the view tree and hands it to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when all three are present. Otherwise it throws, naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.common.widget.FixedTouchLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.widget.CommonStateView;

/**
 * ViewBinding
 */
public final class LayoutFollowStoreFragmentBinding implements ViewBinding {
  @NonNull
  public final FixedTouchLayout rootView;

  @NonNull
  public final RecyclerView followRcv;

  @NonNull
  public final FixSmartRefreshLayout followRefreshLayout;

  @NonNull
  public final CommonStateView followStateView;

  public LayoutFollowStoreFragmentBinding(@NonNull FixedTouchLayout rootView,
      @NonNull RecyclerView followRcv, @NonNull FixSmartRefreshLayout followRefreshLayout,
      @NonNull CommonStateView followStateView) {
    this.rootView = rootView;
    this.followRcv = followRcv;
    this.followRefreshLayout = followRefreshLayout;
    this.followStateView = followStateView;
  }

  @Override
  @NonNull
  public FixedTouchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowStoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies the root's
    // layout params. The explicit addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_follow_store_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowStoreFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.follow_rcv;
      RecyclerView followRcv = (RecyclerView) rootView.findViewById(id);
      if (followRcv == null) {
        break missingId;
      }

      // If follow_rcv is found but follow_refresh_layout is not, id still holds
      // R.id.follow_refresh_layout when the block is left. That name is reported, and
      // follow_state_view is never looked up.
      id = R.id.follow_refresh_layout;
      FixSmartRefreshLayout followRefreshLayout =
          (FixSmartRefreshLayout) rootView.findViewById(id);
      if (followRefreshLayout == null) {
        break missingId;
      }

      id = R.id.follow_state_view;
      CommonStateView followStateView = (CommonStateView) rootView.findViewById(id);
      if (followStateView == null) {
        break missingId;
      }

      return new LayoutFollowStoreFragmentBinding((FixedTouchLayout) rootView, followRcv,
          followRefreshLayout, followStateView);
    }
    // getResourceName gives the package:type/entry form of id, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
