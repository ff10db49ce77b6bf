/*
 * Handles taps on the store description and opens the store dialog only while the description is
 * showing its suffix; all other taps are ignored.
 */
package app.store.more;

import android.view.View;

import app.ui.binding3.LayoutFragmentMoreBinding;

public final class SuffixClickListener implements View.OnClickListener {
    public final LayoutFragmentMoreBinding binding;
    public final MoreFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        if (this.binding.moreDetailTv.getSuffixShowed()) {
            MoreFragment.showStoreDialog(this.fragment);
        }
    }

    public SuffixClickListener(LayoutFragmentMoreBinding binding, MoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
