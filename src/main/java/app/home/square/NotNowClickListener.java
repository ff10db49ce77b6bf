package app.home.square;

import android.content.DialogInterface;

import app.prefs.AppPreferences;
import app.util.PromptManager;

import q.d.a.e_2;

/**
 * "Not now" button of the rating dialog. It postpones the next prompt by intervalMillis(6), the
 * same as a rating does.
 */
public final class NotNowClickListener implements DialogInterface.OnClickListener {
    public static final NotNowClickListener INSTANCE = new NotNowClickListener();

    @Override
    public final void onClick(@e_2 DialogInterface dialogInterface, int which) {
        AppPreferences.INSTANCE.setNextPromptTime(PromptManager.intervalMillis(6) + System.currentTimeMillis());
    }
}
