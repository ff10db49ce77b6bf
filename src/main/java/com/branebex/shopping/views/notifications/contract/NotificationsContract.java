/*
 * Defines both sides of the notifications screen: the view receives a loaded on/off state, and the
 * presenter loads or updates that state by store id.
 */
package com.branebex.shopping.views.notifications.contract;

import com.branebex.framework.mvp.BaseMvpPresenter;

import androidx.annotation.NonNull;

import app.mvp.MvpView;

public interface NotificationsContract {

    interface NotificationsView extends MvpView {
        void setReceiveNotifications(boolean isEnable);
    }

    abstract class AbsNotificationsPresenter extends BaseMvpPresenter<NotificationsView> {

        public abstract void loadState(@NonNull String storeId);

        public abstract void updateState(@NonNull String storeId, boolean isEnable);
    }
}
