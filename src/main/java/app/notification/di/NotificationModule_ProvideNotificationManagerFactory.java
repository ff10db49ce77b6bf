/*
 * Dagger factory for NotificationManager2. get() passes the stored module to the static
 * provideNotificationManager, which calls the module's provider method and throws a
 * NullPointerException with the given message if that method returns null.
 */
package app.notification.di;

import app.notification.manager.NotificationManager2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationModule_ProvideNotificationManagerFactory implements Factory<NotificationManager2> {
  public final NotificationModule module;

  public NotificationModule_ProvideNotificationManagerFactory(NotificationModule module) {
    this.module = module;
  }

  public static NotificationModule_ProvideNotificationManagerFactory create(NotificationModule module) {
    return new NotificationModule_ProvideNotificationManagerFactory(module);
  }

  public static NotificationManager2 provideNotificationManager(NotificationModule instance) {
    // The module returns the singleton, so every get() yields the same manager instance.
    return Preconditions.checkNotNull(instance.provideNotificationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationManager2 get() {
    return provideNotificationManager(module);
  }
}
