/*
 * Dialog button handler that postpones the comment banner further: on click it stores now plus
 * PromptManager.monthsToMillis(6) as the next banner time, ignoring both arguments. The stateless
 * shared INSTANCE is the one H5HomeFragment passes to its dialog.
 */
package app.main.shop.views.h5.home;

import android.content.DialogInterface;

import app.prefs.AppPreferences;
import app.util.PromptManager;

import org.jetbrains.annotations.Nullable;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public static final PositiveClickListener INSTANCE = new PositiveClickListener();

    @Override
    public final void onClick(@Nullable DialogInterface dialogInterface, int i2) {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        long currentTimeMillis = System.currentTimeMillis();
        appPreferences.setNextShowBannerTimeMillis(currentTimeMillis + PromptManager.monthsToMillis(6));
    }
}
