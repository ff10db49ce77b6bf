/*
 * Pushes the stored next banner time to one month from now when the dialog button this listener is
 * attached to is clicked; the clicked button index is ignored.
 */
package app.home.square;

import android.content.DialogInterface;

import app.prefs.AppPreferences;
import app.util.PromptManager;

import org.jetbrains.annotations.Nullable;

/**
 * The shared INSTANCE is the one passed after the negative text in SquareFragment.onBannerClose,
 * so clicking that button delays the banner by one month.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public static final PositiveClickListener INSTANCE = new PositiveClickListener();

    @Override
    public final void onClick(@Nullable DialogInterface dialogInterface, int which) {
        AppPreferences.INSTANCE.setNextShowBannerTimeMillis(PromptManager.monthsToMillis(1) + System.currentTimeMillis());
    }
}
