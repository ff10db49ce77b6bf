/*
 * Supplies the MagicIndicator CommonNavigator with three fixed bottom tabs: home, favourite and
 * more. The constructor builds them from drawable selectors and string resources. The navigator
 * asks getCount for the number of tabs and getTitleView for each tab's view. Each view's click
 * goes to whichever NavigationTabClickListener was most recently passed to setListener, and no
 * indicator is drawn.
 */
package app.nav.tabs.adapter;

import android.content.Context;
import android.view.View;

import com.branebex.shopping.R;

import app.image.util.ResourceUtils;
import app.home.navigation.HomeNavigationItemView;
import app.home.navigation.NavigationTabClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 底部Tab栏点击适配器
 * 实现点击事件监听
 */
public final class NavTabAdapter extends CommonNavigatorAdapter {

    /**
     * Each tab's place in this list is the index passed to getTitleView, so 0 is home, 1 is
     * favourite and 2 is more.
     */
    public final List<HomeNavigationItemView.NavigationTab> tabItems = new ArrayList<>();

    public NavTabAdapter() {
        tabItems.add(new HomeNavigationItemView.NavigationTab(R.drawable.tab_home_selector, ResourceUtils.getString(R.string.nav_tab_home_text)));
        tabItems.add(new HomeNavigationItemView.NavigationTab(R.drawable.tab_favourite_selector, ResourceUtils.getString(R.string.nav_tab_favourite_text)));
        tabItems.add(new HomeNavigationItemView.NavigationTab(R.drawable.tab_more_selector, ResourceUtils.getString(R.string.nav_tab_more_text)));
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    @Override
    @Nullable
    public IPagerIndicator getIndicator(@NotNull Context context) {
        // Returning null tells the navigator to draw no indicator under the tabs.
        return null;
    }

    @Override
    @NotNull
    public IPagerTitleView getTitleView(@NotNull Context context, final int index) {
        // A new view is built on every call and given both the tab data and its index.
        final HomeNavigationItemView tab = new HomeNavigationItemView(context, tabItems.get(index), index);

        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tab is clicked, not when the view is built, so
                // setListener may come after the views exist; with no listener set, clicks do
                // nothing.
                if (listener != null) {
                    listener.onTabClick(tab);
                }
            }
        });

        return tab;
    }

    public NavigationTabClickListener listener;

    public final void setListener(@Nullable NavigationTabClickListener listener) {
        this.listener = listener;
    }
}
