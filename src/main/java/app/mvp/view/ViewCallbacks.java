/*
 * A view that can also be asked to retry or to refresh its content.
 */
package app.mvp.view;

import app.mvp.MvpView;

public interface ViewCallbacks extends MvpView {

    void onRetry();

    void onRefresh();
}
