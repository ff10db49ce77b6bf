package android.support.v4.view;

/**
 * Stand-in for the support-library name that the served SmartRefreshLayout kernel and swipe layout (built before
 * AndroidX) links against: the AndroidX class under its old name.
 */
public class ViewCompat extends androidx.core.view.ViewCompat {

    protected ViewCompat() {
    }
}
