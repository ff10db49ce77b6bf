/*
 * Binds the layout_announcement_header_view layout: a FrameLayout root and one TextView found by
 * ID. inflate builds the tree and gives its root to bind, which returns the binding or throws with
 * the resource name of the missing ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class AnnouncementHeaderViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView announcementTitle;

  public AnnouncementHeaderViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView announcementTitle) {
    this.rootView = rootView;
    this.announcementTitle = announcementTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, comes back for bind. The parent
    // still sets layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_announcement_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.announcement_title_tv;
      TextView announcementTitle = rootView.findViewById(id);
      if (announcementTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new AnnouncementHeaderViewBinding((FrameLayout) rootView, announcementTitle);
    }
    // Builds the full package:type/name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
