package android.support.v4.content;

/**
 * Stand-in for the support-library name that the served SmartRefreshLayout kernel (built before
 * AndroidX) links against: the AndroidX class under its old name.
 */
public class ContextCompat extends androidx.core.content.ContextCompat {

    protected ContextCompat() {
    }
}
