/*
 * Binds the layout_home_title layout, a MotionLayout root holding contact, detail, follow, logo,
 * name, rank and switch views. inflate creates the tree without attaching it, adds it to the
 * parent only when asked, and passes it to bind. bind casts the root, then looks up twelve
 * children by id in a fixed order, stopping at the first one that is absent, and only then builds
 * the binding. The root is stored twice, as rootView and motionLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.RoundFrameLayout;

public final class LayoutHomeTitleBinding implements ViewBinding {

  @NonNull
  public final MotionLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView titleContactIv;

  @NonNull
  public final LinearLayout titleContactLl;

  @NonNull
  public final TextView titleContactTv;

  @NonNull
  public final TextView titleDetailTv;

  @NonNull
  public final TextView titleFollowTv;

  @NonNull
  public final ImageView titleLogoIv;

  @NonNull
  public final RoundFrameLayout logoFrame;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final LinearLayout titleRankLl;

  @NonNull
  public final TextView titleRankTv;

  @NonNull
  public final ImageView titleSwitchIv;

  /**
   * Arguments map to fields by position, not by name; for example contactIcon becomes
   * titleContactIv and motionView becomes motionLayout. Several parameters share a type, so
   * reordering them compiles but assigns views to the wrong fields.
   */
  public LayoutHomeTitleBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout motionView,
      @NonNull ImageView contactIcon, @NonNull LinearLayout contactContainer,
      @NonNull TextView contactText, @NonNull TextView detailText, @NonNull TextView followText,
      @NonNull ImageView logo, @NonNull RoundFrameLayout logoFrame,
      @NonNull ConstraintLayout nameContainer, @NonNull TextView nameText,
      @NonNull LinearLayout rankContainer, @NonNull TextView rankText,
      @NonNull ImageView switchIcon) {
    this.rootView = rootView;
    this.motionLayout = motionView;
    this.titleContactIv = contactIcon;
    this.titleContactLl = contactContainer;
    this.titleContactTv = contactText;
    this.titleDetailTv = detailText;
    this.titleFollowTv = followText;
    this.titleLogoIv = logo;
    this.logoFrame = logoFrame;
    this.nameContainer = nameContainer;
    this.titleNameTv = nameText;
    this.titleRankLl = rankContainer;
    this.titleRankTv = rankText;
    this.titleSwitchIv = switchIcon;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens in the next step so that
    // bind always receives the layout's own root rather than the parent. Passing attachToParent as
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the return and leaving id
    // on the view that was absent; the code after the block turns that id into an exception.
    missingId: {
      // The cast sits before any lookup, so a root that is not a MotionLayout fails with
      // ClassCastException rather than the missing-view exception.
      MotionLayout motionView = (MotionLayout) rootView;

      id = R.id.title_contact_iv;
      ImageView contactIcon = rootView.findViewById(id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.title_contact_ll;
      LinearLayout contactContainer = rootView.findViewById(id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.title_contact_tv;
      TextView contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.title_detail_tv;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.title_follow_tv;
      TextView followText = rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.title_logo_iv;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // Absent views are reported one at a time in this order. If title_logo_rfl and title_rank_tv
      // are both missing, only title_logo_rfl is named, since the search stops there.
      id = R.id.title_logo_rfl;
      RoundFrameLayout logoFrame = rootView.findViewById(id);
      if (logoFrame == null) {
        break missingId;
      }

      id = R.id.title_name_cl;
      ConstraintLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.title_name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.title_rank_ll;
      LinearLayout rankContainer = rootView.findViewById(id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.title_rank_tv;
      TextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.title_switch_iv;
      ImageView switchIcon = rootView.findViewById(id);
      if (switchIcon == null) {
        break missingId;
      }

      return new LayoutHomeTitleBinding((MotionLayout) rootView, motionView, contactIcon, contactContainer,
          contactText, detailText, followText, logo, logoFrame, nameContainer, nameText,
          rankContainer, rankText, switchIcon);
    }
    // getResourceName yields the full package:type/entry name, so the message ends with something
    // like id/title_switch_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
