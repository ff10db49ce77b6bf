/*
 * Builds NotificationsPresenter instances for Dagger. get() constructs one with the no-argument
 * constructor, then sets its notificationsService field through the members injector's static
 * method. It pulls a NotificationManager2 from the provider for each presenter.
 */
package app.notification.presenter;

import com.branebex.shopping.views.notifications.presenter.NotificationsPresenter;

import app.notification.manager.NotificationManager2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  public final Provider<NotificationManager2> notificationManagerProvider;

  public NotificationsPresenter_Factory(Provider<NotificationManager2> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static NotificationsPresenter_Factory create(
      Provider<NotificationManager2> notificationManagerProvider) {
    return new NotificationsPresenter_Factory(notificationManagerProvider);
  }

  public static NotificationsPresenter newInstance(
      ) {
    return new NotificationsPresenter();
  }

  @Override
  public NotificationsPresenter get() {
    NotificationsPresenter instance = newInstance();
    // The field is set only after construction, so the presenter's constructor cannot use
    // notificationsService.
    NotificationsPresenter_MembersInjector.injectNotificationsService(instance, notificationManagerProvider.get());
    return instance;
  }
}
