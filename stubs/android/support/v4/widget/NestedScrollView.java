package android.support.v4.widget;

/**
 * Stand-in for the support-library name that the served SmartRefreshLayout kernel (built before
 * AndroidX) links against: the AndroidX class under its old name.
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(android.content.Context context) {
        super(context);
    }
}
