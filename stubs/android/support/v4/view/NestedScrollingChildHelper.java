package android.support.v4.view;

/**
 * Stand-in for the support-library name that the served SmartRefreshLayout kernel (built before
 * AndroidX) links against: the AndroidX class under its old name.
 */
public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {

    public NestedScrollingChildHelper(android.view.View view) {
        super(view);
    }
}
