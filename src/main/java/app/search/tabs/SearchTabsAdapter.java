/*
 * Feeds a ViewPager2 with two search pages for the activity. The first page is product search and
 * the second is store search, and both are built from the same store parameters given to the
 * constructor. FragmentStateAdapter calls createFragment when a page is needed and keeps the saved
 * state of pages that are off screen.
 */
package app.search.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.nav.tabs.mapper.StoreParamsEntity;
import app.search.square.ui.SearchBaseFragment;
import app.search.square.ui.SquareSearchProductFragment;
import app.search.square.ui.SquareSearchStoreFragment;

import org.jetbrains.annotations.NotNull;

public final class SearchTabsAdapter extends FragmentStateAdapter {
    @NotNull
    public final StoreParamsEntity store;

    public SearchTabsAdapter(@NotNull FragmentActivity activity, @NotNull StoreParamsEntity store) {
        super(activity);
        this.store = store;
    }

    @NotNull
    public final StoreParamsEntity getStore() {
        return store;
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        // Both page types share the SearchBaseFragment supertype, so one variable can hold either.
        SearchBaseFragment fragment;
        switch (position) {
            case 0:
                fragment = SquareSearchProductFragment.FACTORY.newInstance(store);
                break;
            case 1:
                fragment = SquareSearchStoreFragment.companion.newInstance(store);
                break;
            default:
                // Any position other than 0 or 1 throws, so getItemCount must match the switch
                // cases.
                throw new IndexOutOfBoundsException(this + " createFragment position invalid: " + position);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Must equal the number of cases in createFragment, because a larger count would reach the
        // throwing default.
        return 2;
    }

}
