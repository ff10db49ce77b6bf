/*
 * Binds the title bar layout to eleven typed fields: the RelativeLayout root and ten children
 * found by id. bind visits the ids in a fixed order, setting id before each lookup. The first
 * missing view ends the search and its resource name goes into a NullPointerException. Once all
 * ten are found, the constructor stores them in final fields, and getRoot returns the root so
 * callers can place it in a container.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bagImage;

  @NonNull
  public final FrameLayout leftBackFl;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final LinearLayout rightRl;

  @NonNull
  public final TextView titleBagDotTv;

  @NonNull
  public final FrameLayout titleBagFl;

  @NonNull
  public final FrameLayout titleRefreshFl;

  @NonNull
  public final FrameLayout titleShareFl;

  @NonNull
  public final TextView titleTv;

  /**
   * Eleven views in the same order as the lookups in bind, root first. The constructor does no
   * checks, so a direct call stores whatever it is given.
   */
  public TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bagImage,
      @NonNull FrameLayout leftBackFl, @NonNull ImageView leftIv,
      @NonNull ImageView refreshImage, @NonNull LinearLayout rightRl,
      @NonNull TextView titleBagDotTv, @NonNull FrameLayout titleBagFl,
      @NonNull FrameLayout titleRefreshFl, @NonNull FrameLayout titleShareFl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bagImage = bagImage;
    this.leftBackFl = leftBackFl;
    this.leftIv = leftIv;
    this.refreshImage = refreshImage;
    this.rightRl = rightRl;
    this.titleBagDotTv = titleBagDotTv;
    this.titleBagFl = titleBagFl;
    this.titleRefreshFl = titleRefreshFl;
    this.titleShareFl = titleShareFl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the inflater returns the layout root, which bind
    // needs; attaching, when asked, is the addView below.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Ten checks follow, one per child field. For example, if title_bag_fl is missing, the six
    // views before it have been found, id equals R.id.title_bag_fl at the break, and the three
    // later lookups are skipped.
    missingId: {
      id = R.id.bag_image;
      ImageView bagImage = rootView.findViewById(id);
      if (bagImage == null) {
        break missingId;
      }

      id = R.id.left_back_fl;
      FrameLayout leftBackFl = rootView.findViewById(id);
      if (leftBackFl == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = rootView.findViewById(id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.refresh_image;
      ImageView refreshImage = rootView.findViewById(id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.right_rl;
      LinearLayout rightRl = rootView.findViewById(id);
      if (rightRl == null) {
        break missingId;
      }

      id = R.id.title_bag_dot_tv;
      TextView titleBagDotTv = rootView.findViewById(id);
      if (titleBagDotTv == null) {
        break missingId;
      }

      id = R.id.title_bag_fl;
      FrameLayout titleBagFl = rootView.findViewById(id);
      if (titleBagFl == null) {
        break missingId;
      }

      id = R.id.title_refresh_fl;
      FrameLayout titleRefreshFl = rootView.findViewById(id);
      if (titleRefreshFl == null) {
        break missingId;
      }

      id = R.id.title_share_fl;
      FrameLayout titleShareFl = rootView.findViewById(id);
      if (titleShareFl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only when every child was found.
      return new TitleBarBinding((RelativeLayout) rootView, bagImage, leftBackFl, leftIv,
          refreshImage, rightRl, titleBagDotTv, titleBagFl, titleRefreshFl, titleShareFl, titleTv);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
