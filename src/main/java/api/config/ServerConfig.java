/*
 * Chooses per-environment values and base URLs for the shopping backend and the tracking upload.
 * pickIntByEnv and pickStringByEnv read the environment name from ConfigCenter once DebugConfig is
 * initialized. Before that, they choose between the test and release values from the build type
 * alone. The URL getters pass their pick through local(), which can reroute it to a server named
 * by a system property while keeping its path.
 */
package api.config;

import app.debugconfig.ConfigCenter;
import app.devconfig.DebugConfig;

public class ServerConfig {

    /**
     * Thirty seconds: 30 * 1000 = 30000 milliseconds.
     */
    public static final long timeoutMs = 30 * 1000;

    /**
     * System property naming a server on this machine, e.g. http://127.0.0.1:8480 (stubs/). When it
     * is set, the backend, S3 and tracking URLs keep their paths and go to that server instead.
     */
    public static final String LOCAL_SERVER_PROPERTY = "shopping.local.server";

    public static String local(String url) {
        String server = System.getProperty(LOCAL_SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        return server + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }

    /**
     * Two-value form: the test value serves the testing and dev environments, and the release
     * value serves staging and release.
     */
    public static int pickInt(int testValue, int releaseValue) {
        return pickIntByEnv(testValue, testValue, releaseValue, releaseValue);
    }

    public static int pickIntByEnv(int testValue, int devValue, int stagingValue, int releaseValue) {
        // Before DebugConfig is initialized, the environment name is not read, so only the test or
        // release value can come back and the dev and staging arguments are ignored.
        if (DebugConfig.initialized) {
            String env = ConfigCenter.getEnvironment();
            switch (env) {
                case "testing":
                    return testValue;
                case "dev":
                    return devValue;
                case "staging":
                    return stagingValue;
                case "release":
                    return releaseValue;
            }
        } else {
            return DebugConfig.isTestBuild() ? testValue : releaseValue;
        }
        // unknown environments fall back to the test value
        return testValue;
    }

    /**
     * Mirrors pickIntByEnv case for case, so any change to the environment names has to be made in
     * both switches.
     */
    public static String pickStringByEnv(String testValue, String devValue, String stagingValue, String releaseValue) {
        if (DebugConfig.initialized) {
            String env = ConfigCenter.getEnvironment();
            switch (env) {
                case "testing":
                    return testValue;
                case "dev":
                    return devValue;
                case "staging":
                    return stagingValue;
                case "release":
                    return releaseValue;
            }
        } else {
            return DebugConfig.isTestBuild() ? testValue : releaseValue;
        }
        // unknown environments fall back to the test value
        return testValue;
    }

    /**
     * Testing and dev get the first tracking endpoint, staging and release get the second, and the
     * result then goes through local().
     */
    public static String getTrackingUrl() {
        return local(pickStringByEnv(
                TrackingUrls.trackingUrlIo,
                TrackingUrls.trackingUrlIo,
                TrackingUrls.trackingUrlCom,
                TrackingUrls.trackingUrlCom
        ));
    }

    /**
     * Testing and dev reach the same host because devUrl equals testingUrl. Each base URL ends in
     * a slash, so relative paths land under /shopping/v1/.
     */
    public static String getShoppingBaseUrl() {
        return local(pickStringByEnv(
                ShoppingUrls.testingUrl,
                ShoppingUrls.devUrl,
                ShoppingUrls.stagingUrl,
                ShoppingUrls.releaseUrl
        ));
    }

    public static class TrackingUrls {
        public static final String trackingUrlIo = "https://mobile.parcel-test.example/tracking/v1/logan/logan/logan/upload.json";
        public static final String trackingUrlCom = "https://mobile.parcel.example/tracking/v1/logan/logan/logan/upload.json";
    }

    public static class ShoppingUrls {
        public static final String testingUrl = "https://testing-mobile-api.storefront-test.example/shopping/v1/";
        public static final String devUrl = "https://testing-mobile-api.storefront-test.example/shopping/v1/";
        public static final String stagingUrl = "https://staging-mobile-api.storefront.example/shopping/v1/";
        public static final String releaseUrl = "https://mobile-api.storefront.example/shopping/v1/";
    }

}
