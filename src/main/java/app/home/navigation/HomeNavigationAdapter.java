/*
 * Supplies the tab views for a MagicIndicator common navigator on the home screen. Five fixed tabs
 * (home, category, bag, favourite, more) are built once in the constructor, and getTitleView wraps
 * the tab at each position in a new HomeNavigationItemView. A click on any tab view is forwarded
 * to the single listener held in tabClickListener, which setOnTabClickListener can replace or
 * clear at any time.
 */
package app.home.navigation;

import android.content.Context;

import com.branebex.shopping.R;

import androidx.annotation.Nullable;

import app.image.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HomeNavigationAdapter extends CommonNavigatorAdapter {
  /**
   * List order is the position order the navigator uses, since getTitleView reads index i from
   * here; reordering the adds below moves tabs.
   */
  public final List<HomeNavigationItemView.NavigationTab> tabs = new ArrayList();
  public NavigationTabClickListener tabClickListener;

  /**
   * Titles are resolved through ResourceUtils once here, so tab text is fixed for the life of the
   * adapter.
   */
  public HomeNavigationAdapter() {
    HomeNavigationItemView.NavigationTab homeNavigationTab = new HomeNavigationItemView.NavigationTab(R.drawable.tab_home_selector, ResourceUtils.getString(R.string.nav_tab_home_text));
    HomeNavigationItemView.NavigationTab categoryNavigationTab = new HomeNavigationItemView.NavigationTab(R.drawable.tab_category_selector, ResourceUtils.getString(R.string.nav_tab_category_text));
    HomeNavigationItemView.NavigationTab bagNavigationTab = new HomeNavigationItemView.NavigationTab(R.drawable.tab_bag_selector, ResourceUtils.getString(R.string.nav_tab_bag_text));
    HomeNavigationItemView.NavigationTab collectNavigationTab = new HomeNavigationItemView.NavigationTab(R.drawable.tab_favourite_selector, ResourceUtils.getString(R.string.nav_tab_favourite_text));
    HomeNavigationItemView.NavigationTab meNavigationTab = new HomeNavigationItemView.NavigationTab(R.drawable.tab_more_selector, ResourceUtils.getString(R.string.nav_tab_more_text));
    tabs.add(homeNavigationTab);
    tabs.add(categoryNavigationTab);
    tabs.add(bagNavigationTab);
    tabs.add(collectNavigationTab);
    tabs.add(meNavigationTab);
  }

  @Override
  public int getCount() {
    return this.tabs.size();
  }

  @Override
  public IPagerIndicator getIndicator(Context context) {
    // No indicator is drawn; selection is shown only by each item view's own selected state.
    return null;
  }

  @Override
  public IPagerTitleView getTitleView(Context context, final int i) {
    HomeNavigationItemView homeNavigationItemView = new HomeNavigationItemView(context,
        this.tabs.get(i), i);
    // The listener field is read when the click happens, not when the view is built, so a listener
    // set after the views exist still gets clicks, and a null listener simply drops them.
    homeNavigationItemView.setOnClickListener((v) -> {
      NavigationTabClickListener listener = tabClickListener;
      if (listener != null) {
        listener.onTabClick(homeNavigationItemView);
      }

    });
    return homeNavigationItemView;
  }

  public void setOnTabClickListener(@Nullable NavigationTabClickListener tabClickListener) {
    this.tabClickListener = tabClickListener;
  }
}
