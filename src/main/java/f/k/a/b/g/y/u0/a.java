/*
 * Fixes describeContents at zero for every subclass of this abstract base.
 */
package f.k.a.b.g.y.u0;

public abstract class a implements d_2 {
	@Override
	public final int describeContents() {
		return 0;
	}
}
