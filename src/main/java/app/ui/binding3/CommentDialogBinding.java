/*
 * Binds the comment dialog layout's three text views to final fields under a LinearLayout root.
 * inflate loads layout_comment_dialog_view and passes its root to bind, which finds each text view
 * by id and returns the binding. If any is absent, it throws a NullPointerException naming that
 * id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class CommentDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView notNowTv;

  @NonNull
  public final TextView reportTv;

  public CommentDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView commentTv,
      @NonNull TextView notNowTv, @NonNull TextView reportTv) {
    this.rootView = rootView;
    this.commentTv = commentTv;
    this.notNowTv = notNowTv;
    this.reportTv = reportTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so the inflated root is
    // returned, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // comment_tv is looked up first, then not_now_tv and report_tv, so when several are absent
      // the earliest in this order is reported.
      id = R.id.comment_tv;
      TextView commentTv = rootView.findViewById(id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.not_now_tv;
      TextView notNowTv = rootView.findViewById(id);
      if (notNowTv == null) {
        break missingId;
      }

      id = R.id.report_tv;
      TextView reportTv = rootView.findViewById(id);
      if (reportTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // succeeded.
      return new CommentDialogBinding((LinearLayout) rootView, commentTv, notNowTv, reportTv);
    }
    // The id that failed is still in id, and its resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
