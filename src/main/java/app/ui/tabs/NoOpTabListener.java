package app.ui.tabs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Provides default no-op implementations for the
 * {@link CommonPagerTitleView.OnPagerTitleChangeListener} callbacks so consumers only
 * override the events they care about.
 * <p>
 * Extend this class when a tab listener only needs to react to a subset of
 * the lifecycle events exposed by {@code CommonPagerTitleView}.
 * </p>
 */
public abstract class NoOpTabListener implements CommonPagerTitleView.OnPagerTitleChangeListener {

    /**
     * Called when the tab at the given index becomes active.
     */
    @Override
    public void onSelected(int index, int totalCount) {}

    /**
     * Called when the tab at the given index loses focus.
     */
    @Override
    public void onDeselected(int index, int totalCount) {}

    /**
     * Called when the tab becomes visible during an offset animation.
     */
    @Override
    public void onEnter(int index, int focusIndex, float progress, boolean switchUp) {}

    /**
     * Called when the tab leaves visibility during an offset animation.
     */
    @Override
    public void onLeave(int index, int focusIndex, float progress, boolean switchUp) {}
}
