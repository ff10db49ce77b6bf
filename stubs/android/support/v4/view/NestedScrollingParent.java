package android.support.v4.view;

/**
 * Stand-in for the support-library name that the served SmartRefreshLayout kernel (built before
 * AndroidX) links against: the AndroidX class under its old name.
 */
public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
