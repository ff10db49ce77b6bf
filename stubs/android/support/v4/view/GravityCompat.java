package android.support.v4.view;

/**
 * Stand-in for the support-library GravityCompat that the served AndroidSwipeLayout links against,
 * handed on to AndroidX's.
 */
public final class GravityCompat {

    private GravityCompat() {
    }

    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return androidx.core.view.GravityCompat.getAbsoluteGravity(gravity, layoutDirection);
    }
}
