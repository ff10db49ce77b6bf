/*
 * Provides the StoreManager through BagModule.resultWrapper() as a Dagger Factory. provideResult
 * checks the module's return for null and throws with the given message, and get() delegates to it
 * using the stored module.
 */
package home.bag.di;

import app.store.model.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultFactory implements Factory<StoreManager> {
    public final BagModule module;

    public ResultFactory(BagModule module) {
        this.module = module;
    }

    public static ResultFactory create(BagModule module) {
        return new ResultFactory(module);
    }

    public static StoreManager provideResult(BagModule module) {
        return Preconditions.checkNotNull(module.resultWrapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StoreManager get() {
        return provideResult(module);
    }
}
