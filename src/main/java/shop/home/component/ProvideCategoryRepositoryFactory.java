/*
 * Despite its name, this factory supplies AnnouncementRepo, the type that
 * provideCategoryRepository returns. get() forwards to the static helper, which calls the module
 * and throws a NullPointerException with the given message if the result is null.
 */
package shop.home.component;

import home.announcement.AnnouncementRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCategoryRepositoryFactory implements Factory<AnnouncementRepo> {
    public final AppProvidersModule module;

    public ProvideCategoryRepositoryFactory(AppProvidersModule module) {
        this.module = module;
    }

    @Override
    public AnnouncementRepo get() {
        return provideCategoryRepository(module);
    }

    public static ProvideCategoryRepositoryFactory create(AppProvidersModule module) {
        return new ProvideCategoryRepositoryFactory(module);
    }

    public static AnnouncementRepo provideCategoryRepository(AppProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideCategoryRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
