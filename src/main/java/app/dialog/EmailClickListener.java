/*
 * Handles a tap on ContactDialog's email row: passes the email address captured at bind time to
 * the dialog's listener if set, then dismisses the dialog in every case.
 */
package app.dialog;

import android.view.View;

public final class EmailClickListener implements View.OnClickListener {
    public EmailClickListener(String email, ContactDialog dialog) {
        this.email = email;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        ContactDialog.ContactListener listener = ContactDialog.getListenerOf(this.dialog);
        if (listener != null) {
            listener.onEmailClicked(this.email);
        }

        this.dialog.dismissAllowingStateLoss();
    }

    public final String email;
    public final ContactDialog dialog;
}
