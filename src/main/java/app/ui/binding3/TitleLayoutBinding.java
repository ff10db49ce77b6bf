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

/**
 * The title bar included by id in the detail, order, bag and category pages (layout_simple_title_view).
 * closeFrame and titleCloseFl are the same view, read under both names by the hosts.
 */
public final class TitleLayoutBinding
    implements ViewBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout closeFrame;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView menu1Icon;

  @NonNull
  public final ImageView menu2Icon;

  @NonNull
  public final LinearLayout titleRightLl;

  @NonNull
  public final TextView titleTextTv;

  @NonNull
  public final FrameLayout titleCloseFl;

  // The category products page reads the menu icons under these names.
  @NonNull
  public final ImageView titleMenu1Iv;

  @NonNull
  public final ImageView titleMenu2Iv;

  public TitleLayoutBinding(@NonNull RelativeLayout root, @NonNull FrameLayout closeFrame,
      @NonNull ImageView closeIcon, @NonNull ImageView menu1Icon, @NonNull ImageView menu2Icon,
      @NonNull LinearLayout titleRightLl, @NonNull TextView titleTextTv) {
    this.root = root;
    this.closeFrame = closeFrame;
    this.closeIcon = closeIcon;
    this.menu1Icon = menu1Icon;
    this.menu2Icon = menu2Icon;
    this.titleRightLl = titleRightLl;
    this.titleTextTv = titleTextTv;
    this.titleCloseFl = closeFrame;
    this.titleMenu1Iv = menu1Icon;
    this.titleMenu2Iv = menu2Icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the layout root instead of parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id holds the last ID looked up, so after a break it names the view that was missing. Only
    // the first missing view in this order is reported.
    missingId: {
      id = R.id.title_close_fl;
      FrameLayout closeFrame = rootView.findViewById(id);
      if (closeFrame == null) {
        break missingId;
      }

      id = R.id.title_close_iv;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.title_menu1_iv;
      ImageView menu1Icon = rootView.findViewById(id);
      if (menu1Icon == null) {
        break missingId;
      }

      id = R.id.title_menu2_iv;
      ImageView menu2Icon = rootView.findViewById(id);
      if (menu2Icon == null) {
        break missingId;
      }

      id = R.id.title_right_ll;
      LinearLayout titleRightLl = rootView.findViewById(id);
      if (titleRightLl == null) {
        break missingId;
      }

      id = R.id.title_text_tv;
      TextView titleTextTv = rootView.findViewById(id);
      if (titleTextTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new TitleLayoutBinding((RelativeLayout) rootView, closeFrame, closeIcon, menu1Icon,
          menu2Icon, titleRightLl, titleTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
