/*
 * Builds a two-page ViewPager2 from one store id. Page 0 is a FollowStoreFragment and page 1 is a
 * StoreListFragment tagged "switch", and each page gets the same storeId through its factory. Any
 * other position throws.
 */
package app.follow.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.follow.view.FollowStoreFragment;
import app.follow.view.StoreListFragment;

import org.jetbrains.annotations.NotNull;

/**
 * FollowStorePagerAdapter.
 */
public final class FollowStorePagerAdapter extends FragmentStateAdapter {
    /**
     * 构造器
     *
     * @param activity 父组件
     * @param storeId storeId
     */
    public FollowStorePagerAdapter(@NotNull FragmentActivity activity, @NotNull String storeId) {
        // The storeId is kept for the adapter's lifetime, because createFragment may be called
        // again whenever a page has to be built anew.
        super(activity);
        this.storeId = storeId;
    }

    @NotNull
    public final String getStoreId() {
        return storeId;
    }

    @NotNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return FollowStoreFragment.COMPANION.newInstance(storeId);
            case 1:
                return StoreListFragment.Companion.newInstance(storeId, "switch");
            default:
                // Position 2 or higher ends up here, so a page added to getItemCount also needs
                // its own case.
                throw new IndexOutOfBoundsException(this + " createFragment position invalid: " + position);
        }
    }

    @Override
    public int getItemCount() {
        // This count must match the cases in createFragment, which accepts only positions 0 and 1.
        return 2;
    }

    @NotNull
    public final String storeId;
}
