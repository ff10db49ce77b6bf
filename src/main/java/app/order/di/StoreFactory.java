/*
 * Supplies the StoreManager from OrderModule. get() delegates to provideStoreChecked(), which
 * calls OrderModule.provideStore() and throws if it returns null. This class keeps no cache, so
 * every lookup goes back to the module.
 */
package app.order.di;

import app.store.model.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFactory implements Factory<StoreManager> {

    public final OrderModule module;

    public StoreFactory(OrderModule module) {
        this.module = module;
    }

    @Override
    public StoreManager get() {
        return provideStoreChecked(module);
    }

    public static StoreFactory create(OrderModule module) {
        return new StoreFactory(module);
    }

    public static StoreManager provideStoreChecked(OrderModule instance) {
        return Preconditions.checkNotNull(instance.provideStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
