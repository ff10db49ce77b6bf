package android.support.design.widget;

/**
 * Stand-in for the support-library name that the served SmartRefreshLayout kernel (built before
 * AndroidX) links against: the AndroidX class under its old name.
 */
public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {

    public AppBarLayout(android.content.Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(listener);
    }

    public interface OnOffsetChangedListener
            extends com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {
    }
}
