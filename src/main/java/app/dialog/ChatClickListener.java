/*
 * Handles a tap on ContactDialog's chat row: passes the captured chat value to the dialog's
 * listener when one is set, then dismisses the dialog whether or not a listener was present.
 */
package app.dialog;

import android.view.View;

public final class ChatClickListener implements View.OnClickListener {
    public ChatClickListener(String chat, ContactDialog dialog) {
        this.chat = chat;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        ContactDialog.ContactListener listener = ContactDialog.getListenerOf(this.dialog);
        if (listener != null) {
            listener.onChatClicked(this.chat);
        }

        this.dialog.dismissAllowingStateLoss();
    }

    public final String chat;
    public final ContactDialog dialog;
}
