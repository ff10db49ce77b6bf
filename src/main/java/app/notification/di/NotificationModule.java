/*
 * Dagger module that supplies NotificationManager2 for activity-scoped injection by returning the
 * one process-wide instance.
 */
package app.notification.di;

import app.di.ActivityScope;
import app.notification.manager.NotificationManager2;

import dagger.Module;
import dagger.Provides;

@Module
public class NotificationModule {

    @Provides
    @ActivityScope
    public NotificationManager2 provideNotificationManager() {
        return NotificationManager2.getInstance();
    }
}
