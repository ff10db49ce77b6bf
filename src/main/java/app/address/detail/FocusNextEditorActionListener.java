package app.address.detail;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.binding3.LayoutAddressDetailViewBinding;

// Moves focus from the first name field to the last name field on the IME "next" action.
public final class FocusNextEditorActionListener implements TextView.OnEditorActionListener {

    public final LayoutAddressDetailViewBinding binding;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the "next" action is consumed. Returning false leaves other actions to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {

            binding.firstNameEt.clearFocus();

            binding.lastNameEt.requestFocus();
            handled = true;
        }

        return handled;
    }

    public FocusNextEditorActionListener(LayoutAddressDetailViewBinding binding) {
        this.binding = binding;
    }

}
