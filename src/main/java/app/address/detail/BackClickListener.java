/*
 * Closes the hosting activity when the title bar's back control is tapped.
 */
package app.address.detail;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ui.binding3.CustomerInformationBinding;

final class BackClickListener implements View.OnClickListener {

    private final CustomerInformationBinding binding;
    private final CustomerInformationFragment fragment;
    private final Context context;

    @Override
    public final void onClick(View it) {
        // The activity is looked up at click time. It is null once the fragment is detached, and
        // then the tap does nothing.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    BackClickListener(CustomerInformationBinding binding, CustomerInformationFragment fragment, Context context) {
        this.binding = binding;
        this.fragment = fragment;
        this.context = context;
    }
}
