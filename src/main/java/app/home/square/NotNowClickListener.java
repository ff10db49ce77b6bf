/*
 * Pushes the stored next banner time to six months from now when the dialog button this listener
 * is attached to is clicked; the clicked button index is ignored.
 */
package app.home.square;

import android.content.DialogInterface;

import app.prefs.AppPreferences;
import app.util.PromptManager;

import org.jetbrains.annotations.Nullable;

/**
 * The shared INSTANCE is the one passed after the positive text in SquareFragment.onBannerClose,
 * so clicking that button delays the banner by six months.
 */
public final class NotNowClickListener implements DialogInterface.OnClickListener {
    public static final NotNowClickListener INSTANCE = new NotNowClickListener();

    @Override
    public final void onClick(@Nullable DialogInterface dialogInterface, int which) {
        AppPreferences.INSTANCE.setNextShowBannerTimeMillis(PromptManager.monthsToMillis(6) + System.currentTimeMillis());
    }
}
