/*
 * Registers NotificationsActivity's injector by hand: an ActivityScope subcomponent over
 * NotificationModule, keyed by the activity class.
 */
package app.di;

import app.notification.di.NotificationModule;
import com.branebex.shopping.views.notifications.NotificationsActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NotificationsActivityModule.NotificationsActivitySubcomponent.class)
public abstract class NotificationsActivityModule {
    /**
     * Lookup uses the injected object's exact class, so a subclass of NotificationsActivity would
     * not match this key and injection would throw for lack of a factory.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationsActivity.class)
    public abstract AndroidInjector.Factory<?> bindFactory(NotificationsActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = NotificationModule.class)
    public interface NotificationsActivitySubcomponent extends AndroidInjector<NotificationsActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<NotificationsActivity> {
        }
    }
}
