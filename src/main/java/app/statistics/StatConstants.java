/*
 * String constants for statistics events: ParamKeys name the entries of the property map that
 * VisitTracker fills, and EventNames supply the type and action names that
 * StatisticsManager.trackEvent receives.
 */
package app.statistics;

public class StatConstants {
    public static final String PLATFORM_ANDROID = "android";

    public static class ParamKeys {
        public static final String DEVICE_ID = "device_id";
        public static final String STORE_ID = "store_id";
        public static final String STORE_PLATFORM = "store_platform";
        public static final String AUTHORIZED = "authorized";
        public static final String PLATFORM = "platform";
        public static final String VERSION_NAME = "version_name";
        public static final String PRODUCT_ID = "product_id";
    }


    public static class EventNames {
        public static final String SP_MOBILE_VISIT = "sp_mobile_visit";
        public static final String MOBILE_VISIT = "mobile_visit";
    }
}
