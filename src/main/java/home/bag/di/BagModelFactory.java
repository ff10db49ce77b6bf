/*
 * Supplies the BagModel from a BagModule through Dagger's Factory interface. get() delegates to
 * the static provideBagModel, which calls module.bagModel() and throws with the given message if
 * that returns null.
 */
package home.bag.di;

import com.branebex.shopping.views.home.bag.model.BagModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BagModelFactory implements Factory<BagModel> {
    public final BagModule module;

    public BagModelFactory(BagModule module) {
        this.module = module;
    }

    public static BagModelFactory create(BagModule module) {
        return new BagModelFactory(module);
    }

    public static BagModel provideBagModel(BagModule module) {
        // The check turns a null from the module into an immediate error here, instead of a null
        // injected later.
        return Preconditions.checkNotNull(module.bagModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BagModel get() {
        return provideBagModel(module);
    }
}
