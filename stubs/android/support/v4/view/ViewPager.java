package android.support.v4.view;

/**
 * Stand-in for the support-library name that the served SmartRefreshLayout kernel (built before
 * AndroidX) links against: the AndroidX class under its old name.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(android.content.Context context) {
        super(context);
    }
}
