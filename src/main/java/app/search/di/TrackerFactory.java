/*
 * Supplies StoreManager to the injection graph through SearchModule.provideTracker on every get.
 * The value is checked for null first, so a null from the module fails at once with a
 * NullPointerException and never reaches a consumer.
 */
package app.search.di;

import app.store.model.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerFactory implements Factory<StoreManager> {
    public final SearchModule module;

    public TrackerFactory(SearchModule module) {
        this.module = module;
    }

    public static TrackerFactory create(SearchModule module) {
        return new TrackerFactory(module);
    }

    public static StoreManager provideTracker(SearchModule instance) {
        // NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StoreManager get() {
        return provideTracker(module);
    }
}
