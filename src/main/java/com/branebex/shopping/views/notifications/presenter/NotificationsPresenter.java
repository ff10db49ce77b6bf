/*
 * Passes the screen's requests on to NotificationManager2. loadState hands the loaded flag back to
 * the view through setReceiveNotifications, and updateState gives the store id and flag to
 * subscribeTopic. The presenter keeps no state of its own, so the switch on screen is the only
 * copy here.
 */
package com.branebex.shopping.views.notifications.presenter;

import com.branebex.shopping.views.notifications.contract.NotificationsContract;

import androidx.annotation.NonNull;

import app.di.ActivityScope;
import app.notification.manager.NotificationManager2;

import javax.inject.Inject;

public class NotificationsPresenter extends NotificationsContract.AbsNotificationsPresenter {
    @ActivityScope
    @Inject
    public NotificationManager2 notificationsService;

    @Inject
    public NotificationsPresenter() {
    }

    @Override
    public void loadState(@NonNull String storeId) {
        // The result reaches the view only when loadNotificationData invokes this callback.
        notificationsService.loadNotificationData(storeId, isOpen -> getView().setReceiveNotifications(isOpen));
    }

    @Override
    public void updateState(@NonNull String storeId, boolean isEnable) {
        notificationsService.subscribeTopic(storeId, isEnable);
    }
}
