/*
 * Supplies NotificationManager2 by way of the module's provideHomeModel method. The static helper
 * wraps that call in a null check, so a null result is turned into a NullPointerException instead
 * of being returned. The factory itself stores only the module.
 */
package shop.home.component;

import app.notification.manager.NotificationManager2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHomeModelFactory implements Factory<NotificationManager2> {
    public final AppProvidersModule module;

    public ProvideHomeModelFactory(AppProvidersModule module) {
        this.module = module;
    }

    @Override
    public NotificationManager2 get() {
        return provideHomeModel(module);
    }

    public static ProvideHomeModelFactory create(AppProvidersModule module) {
        return new ProvideHomeModelFactory(module);
    }

    public static NotificationManager2 provideHomeModel(AppProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideHomeModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
