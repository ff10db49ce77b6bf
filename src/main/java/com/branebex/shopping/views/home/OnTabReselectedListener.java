package com.branebex.shopping.views.home;

/**
 * A home tab that reacts when its already selected tab is tapped again.
 */
public interface OnTabReselectedListener {
    void onTabReselected();
}
