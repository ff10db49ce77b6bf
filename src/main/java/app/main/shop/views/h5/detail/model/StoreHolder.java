/*
 * Holds one nullable StoreEntity in a static field, read and written through the shared instance.
 * Because the field is static, a value set through any StoreHolder is seen by all of them and
 * stays until replaced.
 */
package app.main.shop.views.h5.detail.model;

import app.mvp.view.ManagerHolder;
import app.nav.tabs.mapper.StoreEntity;

import org.jetbrains.annotations.Nullable;

public final class StoreHolder extends ManagerHolder {
    @Nullable
    public static StoreEntity sharedStore;
    public static final StoreHolder instance = new StoreHolder();

    @Nullable
    public final StoreEntity getSharedStore() {
        return sharedStore;
    }

    public final void setSharedStore(@Nullable StoreEntity sharedStore) {
        // Writes the static field, so passing null clears the store for every reader.
        StoreHolder.sharedStore = sharedStore;
    }
}
