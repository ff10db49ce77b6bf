/*
 * Builds the property map for a mobile visit and reports it through StatisticsManager.trackEvent;
 * it also supplies the millisecond clock, scaled to nanoseconds, that trackEvent stamps events
 * with.
 */
package app.statistics;

import app.image.util.NullSafe;
import app.prefs.UniqueIdProvider;
import app.shared.lib.util.AppUtil;

import java.util.HashMap;

public class VisitTracker {

    public static long currentTimeNanos() {
        // Multiplies milliseconds by one million, so precision stays at whole milliseconds: 1,234
        // ms becomes 1,234,000,000.
        return System.currentTimeMillis() * 1000 * 1000;
    }

    public static void reportMobileVisit(String storeId, String storePlatform, boolean vip) {
        // Both storeId and storePlatform must be non-empty; otherwise nothing is sent.
        if (!NullSafe.allNotEmpty(storeId, storePlatform)) return;
        HashMap<String, String> params = new HashMap<>();
        params.put(StatConstants.ParamKeys.PLATFORM, StatConstants.PLATFORM_ANDROID);
        params.put(StatConstants.ParamKeys.DEVICE_ID,
                UniqueIdProvider.INSTANCE.getDeviceId());
        params.put(StatConstants.ParamKeys.STORE_ID,
                storeId);
        params.put(StatConstants.ParamKeys.STORE_PLATFORM,
                storePlatform);
        params.put(StatConstants.ParamKeys.AUTHORIZED,
                String.valueOf(vip));
        // The version name gets a "v" prefix, so "2.1" is sent as "v2.1".
        params.put(StatConstants.ParamKeys.VERSION_NAME,
                "v" + AppUtil.getVersionName());
        StatisticsManager.getInstance()
                .trackEvent(StatConstants.EventNames.SP_MOBILE_VISIT,
                        StatConstants.EventNames.MOBILE_VISIT,
                        params);
    }


}
