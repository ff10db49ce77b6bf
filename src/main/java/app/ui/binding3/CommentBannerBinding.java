/*
 * Binds the comment banner layout: a close frame, title and content text, and five star images,
 * each held in a final field under a ConstraintLayout root. inflate loads
 * layout_comment_banner_view and passes the root to bind. bind checks every required id in a fixed
 * order and stops at the first one not found, so the exception always names a single id. A binding
 * exists only when all eight children were found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class CommentBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout commentCloseFl;

  @NonNull
  public final TextView commentContentTv;

  @NonNull
  public final TextView commentTitleTv;

  /**
   * The five star images are separate fields rather than an array, so code that walks them must
   * name starIv1 through starIv5 one by one.
   */
  @NonNull
  public final ImageView starIv1;

  @NonNull
  public final ImageView starIv2;

  @NonNull
  public final ImageView starIv3;

  @NonNull
  public final ImageView starIv4;

  @NonNull
  public final ImageView starIv5;

  public CommentBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout commentCloseFl, @NonNull TextView commentContentTv,
      @NonNull TextView commentTitleTv, @NonNull ImageView starIv1, @NonNull ImageView starIv2,
      @NonNull ImageView starIv3, @NonNull ImageView starIv4, @NonNull ImageView starIv5) {
    this.rootView = rootView;
    this.commentCloseFl = commentCloseFl;
    this.commentContentTv = commentContentTv;
    this.commentTitleTv = commentTitleTv;
    this.starIv1 = starIv1;
    this.starIv2 = starIv2;
    this.starIv3 = starIv3;
    this.starIv4 = starIv4;
    this.starIv5 = starIv5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching stays separate, so the returned view is
    // always the inflated root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBannerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The close control is looked up as a FrameLayout; a different view type under
      // comment_close_fl fails with ClassCastException at this assignment, not with the missing-id
      // message.
      id = R.id.comment_close_fl;
      FrameLayout commentCloseFl = rootView.findViewById(id);
      if (commentCloseFl == null) {
        break missingId;
      }

      id = R.id.comment_content_tv;
      TextView commentContentTv = rootView.findViewById(id);
      if (commentContentTv == null) {
        break missingId;
      }

      id = R.id.comment_title_tv;
      TextView commentTitleTv = rootView.findViewById(id);
      if (commentTitleTv == null) {
        break missingId;
      }

      // Stars are checked from star_iv1 upward: if star_iv3 is absent, starIv1 and starIv2 are
      // found, the block exits at star_iv3, and star_iv4 and star_iv5 are never looked up.
      id = R.id.star_iv1;
      ImageView starIv1 = rootView.findViewById(id);
      if (starIv1 == null) {
        break missingId;
      }

      id = R.id.star_iv2;
      ImageView starIv2 = rootView.findViewById(id);
      if (starIv2 == null) {
        break missingId;
      }

      id = R.id.star_iv3;
      ImageView starIv3 = rootView.findViewById(id);
      if (starIv3 == null) {
        break missingId;
      }

      id = R.id.star_iv4;
      ImageView starIv4 = rootView.findViewById(id);
      if (starIv4 == null) {
        break missingId;
      }

      id = R.id.star_iv5;
      ImageView starIv5 = rootView.findViewById(id);
      if (starIv5 == null) {
        break missingId;
      }

      // Argument order must match the constructor: close frame, content, title, then stars one to
      // five.
      return new CommentBannerBinding((ConstraintLayout) rootView, commentCloseFl, commentContentTv,
          commentTitleTv, starIv1, starIv2, starIv3, starIv4, starIv5);
    }
    // Resolves the id of the failed lookup to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
