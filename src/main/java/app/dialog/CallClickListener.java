/*
 * Handles a tap on ContactDialog's call row: passes the phone number captured when the row was
 * bound to the dialog's listener, if one is set, then dismisses the dialog either way.
 */
package app.dialog;

import android.view.View;

public final class CallClickListener implements View.OnClickListener {
    public CallClickListener(String phone, ContactDialog dialog) {
        this.phone = phone;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        ContactDialog.ContactListener listener = ContactDialog.getListenerOf(this.dialog);
        if (listener != null) {
            listener.onCallClicked(this.phone);
        }

        this.dialog.dismissAllowingStateLoss();
    }

    public final String phone;
    public final ContactDialog dialog;
}
