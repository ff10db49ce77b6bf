/*
 * Handles taps on the news row. Each tap flips the checkbox and saves the new choice through the
 * fragment's presenter, keyed by the current store id.
 */
package app.address.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.branebex.shopping.views.address.presenter.CustomerInformationPresenter;

import app.ui.binding3.CustomerInformationBinding;

final class ReceiveNewsClickListener implements View.OnClickListener {

    private final CustomerInformationBinding binding;
    private final CustomerInformationFragment fragment;
    private final Context context;

    @Override
    public final void onClick(View it) {
        // The image view's selected flag holds the checkbox state. The new value inverts the
        // current one, so each tap flips it, and that same value is then saved.
        boolean selected = !this.binding.receiveNewsCb.isSelected();
        ImageView receiveNewsCb = this.binding.receiveNewsCb;
        receiveNewsCb.setSelected(selected);
        CustomerInformationPresenter presenter = (CustomerInformationPresenter) this.fragment.getPresenter();
        // The store is read through the fragment's package-level getStore because the field itself
        // is private.
        String storeId = CustomerInformationFragment.getStore(this.fragment).getStoreId();
        presenter.saveReceiveStoreNews(storeId, selected);
    }

    ReceiveNewsClickListener(CustomerInformationBinding binding, CustomerInformationFragment fragment, Context context) {
        this.binding = binding;
        this.fragment = fragment;
        this.context = context;
    }
}
