/*
 * Build constants for the app: its id, build type, flavor, debug flag, version and build stamps.
 */
package app.build;

/**
 * Every field is a compile-time constant, so javac copies its value into calling code. Changing
 * one means recompiling the code that uses it.
 */
public final class BuildInfo {
    public static final String APP_ID = "com.example.storefront";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "develop";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 21800;
    public static final String VERSION_NAME = "2.18.0";
    public static final String BUILD_NUMBER = "877";
    public static final String BUILD_DATE = "2021-02-23 19:06:18";
    public static final String BUILD_TIMESTAMP = "1614076948";
}
