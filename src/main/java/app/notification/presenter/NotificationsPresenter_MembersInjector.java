/*
 * Injects a NotificationManager2 into an existing NotificationsPresenter by assigning its
 * notificationsService field. injectMembers asks the provider for a manager on each call.
 * NotificationsPresenter_Factory also uses the static injectNotificationsService, so both paths
 * set the field the same way.
 */
package app.notification.presenter;

import com.branebex.shopping.views.notifications.presenter.NotificationsPresenter;

import app.notification.manager.NotificationManager2;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NotificationsPresenter_MembersInjector implements MembersInjector<NotificationsPresenter> {
  public final Provider<NotificationManager2> notificationManagerProvider;

  public NotificationsPresenter_MembersInjector(
      Provider<NotificationManager2> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<NotificationsPresenter> create(
      Provider<NotificationManager2> notificationManagerProvider) {
    return new NotificationsPresenter_MembersInjector(notificationManagerProvider);
  }

  @Override
  public void injectMembers(NotificationsPresenter instance) {
    injectNotificationsService(instance, notificationManagerProvider.get());
  }

  @InjectedFieldSignature(
      "com.branebex.shopping.views.notifications.presenter.NotificationsPresenter.mNotificationsModel"
  )
  public static void injectNotificationsService(NotificationsPresenter instance,
      NotificationManager2 notificationsService) {
    // The presenter lives in another package, so this direct assignment needs the field to be
    // public.
    instance.notificationsService = notificationsService;
  }
}
