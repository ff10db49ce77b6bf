/*
 * Binds the activity_notifications layout: a RelativeLayout root plus a RelativeLayout item and a
 * SwitchCompat found by ID. inflate creates the tree and passes its root to bind, which checks the
 * item before the switch. It returns a binding only when both exist; otherwise it throws naming
 * the first missing ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout notificationsItem;

  @NonNull
  public final SwitchCompat receiveSwitch;

  public ActivityNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notificationsItem, @NonNull SwitchCompat receiveSwitch) {
    this.rootView = rootView;
    this.notificationsItem = notificationsItem;
    this.receiveSwitch = receiveSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the inflated root, which bind needs, while the parent
    // still provides layout params. addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.notifications_receive_item;
      RelativeLayout notificationsItem = rootView.findViewById(id);
      if (notificationsItem == null) {
        break missingId;
      }

      id = R.id.notifications_receive_switch;
      SwitchCompat receiveSwitch = rootView.findViewById(id);
      if (receiveSwitch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityNotificationsBinding((RelativeLayout) rootView, notificationsItem,
          receiveSwitch);
    }
    // id is the one just looked up and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
