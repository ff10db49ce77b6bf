package android.support.design.widget;

/**
 * Stand-in for the support-library name that the served SmartRefreshLayout kernel (built before
 * AndroidX) links against: the AndroidX class under its old name.
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
