/*
 * A single tab in the home navigator that inflates an icon, a title and a badge view and tracks
 * its own selection. The navigator's title-change callbacks call select and deselect, which flip
 * the selected state of icon and title and switch the title between the medium and regular
 * typefaces; the selected flag makes repeated calls do nothing. The badge count is written by
 * setDotNumber and read back by parsing the badge's displayed text in getDotNumber.
 */
package app.home.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branebex.shopping.R;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.util.ResourceUtils;
import app.log.ALog;
import app.store.constants.StoreConstants;
import app.ui.tabs.NoOpTabListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

@SuppressLint("ViewConstructor")
public class HomeNavigationItemView extends CommonPagerTitleView {
  public final TextView dotView;
  public final ImageView iconView;
  public final int index;
  public boolean selected;
  public final TextView titleView;

  public HomeNavigationItemView(@NonNull Context context,
      @NonNull NavigationTab tab, int index) {
    super(context);
    this.index = index;
    // Inflated with attachToRoot false because the layout is added afterwards through
    // setContentView.
    View itemView = LayoutInflater.from(context)
        .inflate(R.layout.home_navigation_item_view, this, false);
    this.iconView = itemView.findViewById(R.id.home_navigation_item_icon_iv);
    this.dotView = itemView.findViewById(R.id.home_navigation_item_dot_tv);
    this.titleView = itemView.findViewById(R.id.home_navigation_item_name_tv);
    this.iconView.setImageResource(tab.iconRes);
    this.titleView.setText(tab.title);
    // The badge starts hidden, so getDotNumber reports 0 until setDotNumber receives a positive
    // count.
    this.dotView.setVisibility(GONE);
    this.setContentView(itemView);
    // Only the selection callbacks are overridden; NoOpTabListener supplies empty versions of the
    // rest.
    this.setOnPagerTitleChangeListener(new NoOpTabListener() {
      @Override
      public void onSelected(int index, int totalCount) {
        HomeNavigationItemView.this.select();
      }

      @Override
      public void onDeselected(int index, int totalCount) {
        HomeNavigationItemView.this.deselect();
      }
    });
  }

  private void deselect() {
    if (this.selected) {
      this.selected = false;
      this.iconView.setSelected(false);
      this.titleView.setSelected(false);
      this.titleView.setTypeface(StoreConstants.REGULAR_TYPEFACE);
    }

  }

  // "99+" stands for any count above 99.
  private int parseDotNumber(@Nullable String value) {
    if (TextUtils.isEmpty(value)) {
      return 0;
    } else if ("99+".equals(value)) {
      return 100;
    } else {
      try {
        // Text that is not a plain integer, such as "abc", is logged and read as 0 instead of
        // throwing.
        return Integer.parseInt(value);
      } catch (Exception ex) {
        ALog.error("parseDotNumber fail", ex);
        return 0;
      }
    }
  }

  private void select() {
    if (!this.selected) {
      this.selected = true;
      this.iconView.setSelected(true);
      this.titleView.setSelected(true);
      this.titleView.setTypeface(StoreConstants.MEDIUM_TYPEFACE);
    }

  }

  public boolean isTabSelected() {
    return this.selected;
  }

  public int getDotNumber() {
    // The count comes from the shown text, so after setDotNumber(150) the badge reads "99+" and
    // this returns 100, not 150.
    if (this.dotView.getVisibility() == VISIBLE) {
      String dotText = String.valueOf(this.dotView.getText());
      return this.parseDotNumber(dotText);
    } else {
      return 0;
    }
  }

  public int getItemIndex() {
    return this.index;
  }

  public void setDotNumber(@IntRange(from = 0L)  int count) {
    // Zero or negative hides the badge; its old text remains, but getDotNumber ignores it while
    // hidden.
    if (count <= 0) {
      this.dotView.setVisibility(GONE);
    } else {
      this.dotView.setVisibility(VISIBLE);
      // Counts above 99 collapse to "99+" at the smaller dp_11 text size, while 1 to 99 are shown
      // exactly at dp_14.
      if (count > 99) {
        this.dotView.setText("99+");
        this.dotView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.dp_11));
      } else {
        this.dotView.setText(String.valueOf(count));
        this.dotView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.dp_14));
      }
    }

  }

  /**
   * Icon drawable and title for one tab; read once when an item view is built, so later edits do
   * not reach existing views.
   */
  public static class NavigationTab {
    @DrawableRes
    public int iconRes;
    @NonNull
    public String title;

    public NavigationTab(@DrawableRes int iconRes, @NonNull String title) {
      this.iconRes = iconRes;
      this.title = title;
    }
  }
}
