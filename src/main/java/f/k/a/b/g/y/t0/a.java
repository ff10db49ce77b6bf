/*
 * Holds shared constants in an interface: an integer and two intent strings, one an action name
 * and one an extra key.
 */
package f.k.a.b.g.y.t0;

import androidx.annotation.RecentlyNonNull;

@f.k.a.b.g.t.a
public interface a {
    @f.k.a.b.g.t.a
    public static final int c = 2;
    @RecentlyNonNull
    @f.k.a.b.g.t.a
    public static final String a = "com.google.android.gms.plus.action.MANAGE_APPS";
    @RecentlyNonNull
    @f.k.a.b.g.t.a
    public static final String b = "com.google.android.gms.extras.PRESELECTED_FILTER";
}
