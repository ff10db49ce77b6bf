/*
 * Holds the fixed platform name string for Android.
 */
package app.push;

public class PlatformConstants {

    public final static String ANDROID_PLATFORM = "android";
}
