/*
 * Marker view type that adds nothing beyond access to its activity and lifecycle.
 */
package app.mvp;

import app.mvp.view.ActivityContracts;

public interface MvpView extends ActivityContracts.ActivityProvider {
}
