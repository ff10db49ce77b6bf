/*
 * Dialog button handler that postpones the comment banner: on click it stores now plus
 * PromptManager.monthsToMillis(1) as the next time the banner may show, whichever dialog or button
 * fired it. It holds no state, so one shared INSTANCE serves every dialog.
 */
package app.main.shop.views.h5.home;

import android.content.DialogInterface;

import app.prefs.AppPreferences;
import app.util.PromptManager;

import org.jetbrains.annotations.Nullable;

public final class NotNowClickListener implements DialogInterface.OnClickListener {
    public static final NotNowClickListener INSTANCE = new NotNowClickListener();

    @Override
    public final void onClick(@Nullable DialogInterface dialogInterface, int i2) {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        long currentTimeMillis = System.currentTimeMillis();
        appPreferences.setNextShowBannerTimeMillis(currentTimeMillis + PromptManager.monthsToMillis(1));
    }
}
