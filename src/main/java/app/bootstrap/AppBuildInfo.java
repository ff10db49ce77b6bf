/*
 * Build constants for this app: package id, build type, version, flavor and build number;
 * AppInitializer reads several of these.
 */
package app.bootstrap;

public final class AppBuildInfo {
    public static final String PACKAGE_NAME = "com.branebex.shopping";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;

    /**
     * runUpgradeTasks uses this same number, 21800, as its migration cut-off.
     */
    public static final int VERSION_CODE = 21800;
    public static final String VERSION_NAME = "2.18.0";
    public static final String FLAVOR = "develop";

    public static final String BUILD_NUMBER = "877";
    public static final String BUILD_TIME = "2021-02-23 19:06:18";
    public static final String BUILD_TIMESTAMP = "1614076948";
}
