/*
 * Gives typed access to the nine required views of layout_activity_settings: five RelativeLayouts,
 * three TextViews and a TitleBarLayout. The inflate overloads inflate the layout detached and pass
 * its root to bind. bind looks up each child by id in turn and builds the binding. The first id
 * not found is named in a NullPointerException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;
import com.branebex.shopping.widget.TitleBarLayout;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from about_the_app_item_ll; the field, parameter and id names all differ, and the ll
   * suffix does not match the RelativeLayout type this field requires.
   */
  @NonNull
  public final RelativeLayout aboutAppItem;

  @NonNull
  public final RelativeLayout appVersionRl;

  @NonNull
  public final TextView appVersionTitleTv;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final RelativeLayout feedbackItem;

  @NonNull
  public final TextView newVersionTv;

  @NonNull
  public final RelativeLayout notificationsItem;

  @NonNull
  public final RelativeLayout rateUsItem;

  /**
   * Filled from title_bar_layout as a view found directly by id, not a nested binding.
   */
  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Parameter order is fixed by bind's call; the five RelativeLayout and three TextView parameters
   * can be swapped without a compile error, which would bind the wrong rows.
   */
  public SettingsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aboutAppItemLl, @NonNull RelativeLayout appVersionRl,
      @NonNull TextView appVersionTitleTv, @NonNull TextView appVersionTv,
      @NonNull RelativeLayout feedbackItemLl, @NonNull TextView newVersionTv,
      @NonNull RelativeLayout notificationsItemLl, @NonNull RelativeLayout rateUsItemLl,
      @NonNull TitleBarLayout titleBarLayout) {
    this.rootView = rootView;
    this.aboutAppItem = aboutAppItemLl;
    this.appVersionRl = appVersionRl;
    this.appVersionTitleTv = appVersionTitleTv;
    this.appVersionTv = appVersionTv;
    this.feedbackItem = feedbackItemLl;
    this.newVersionTv = newVersionTv;
    this.notificationsItem = notificationsItemLl;
    this.rateUsItem = rateUsItemLl;
    this.titleBar = titleBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns this layout's root for bind; parent, if given, only supplies
    // layout parameters unless attachToParent is true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.layout_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups follow the alphabetical order of ids, so with both feedback_item_ll and
    // rate_us_item_ll missing the error names feedback_item_ll.
    missingId: {
      id = R.id.about_the_app_item_ll;
      // Declaring the target as RelativeLayout makes findViewById cast the found view, so a
      // different class under this id throws ClassCastException instead of reaching the missing-id
      // error.
      RelativeLayout aboutAppItemLl = rootView.findViewById(id);
      if (aboutAppItemLl == null) {
        break missingId;
      }

      id = R.id.app_version_rl;
      RelativeLayout appVersionRl = rootView.findViewById(id);
      if (appVersionRl == null) {
        break missingId;
      }

      id = R.id.app_version_title_tv;
      TextView appVersionTitleTv = rootView.findViewById(id);
      if (appVersionTitleTv == null) {
        break missingId;
      }

      id = R.id.app_version_tv;
      TextView appVersionTv = rootView.findViewById(id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.feedback_item_ll;
      RelativeLayout feedbackItemLl = rootView.findViewById(id);
      if (feedbackItemLl == null) {
        break missingId;
      }

      id = R.id.new_version_tv;
      TextView newVersionTv = rootView.findViewById(id);
      if (newVersionTv == null) {
        break missingId;
      }

      id = R.id.notifications_item_ll;
      RelativeLayout notificationsItemLl = rootView.findViewById(id);
      if (notificationsItemLl == null) {
        break missingId;
      }

      id = R.id.rate_us_item_ll;
      RelativeLayout rateUsItemLl = rootView.findViewById(id);
      if (rateUsItemLl == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      TitleBarLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // The root cast runs last, after all nine children are found.
      return new SettingsActivityBinding((RelativeLayout) rootView, aboutAppItemLl, appVersionRl,
          appVersionTitleTv, appVersionTv, feedbackItemLl, newVersionTv, notificationsItemLl,
          rateUsItemLl, titleBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
