/*
 * Wraps AppProvidersModule.provideBagModel as a Factory. get() passes the held module to the
 * static helper, which calls the module method and throws a NullPointerException with the message
 * shown if the result is null.
 */
package shop.home.component;

import com.branebex.shopping.views.home.bag.model.BagModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBagModelFactory implements Factory<BagModel> {
    public final AppProvidersModule module;

    public ProvideBagModelFactory(AppProvidersModule module) {
        this.module = module;
    }

    @Override
    public BagModel get() {
        return provideBagModel(module);
    }

    public static ProvideBagModelFactory create(AppProvidersModule module) {
        return new ProvideBagModelFactory(module);
    }

    /**
     * Because it is static, code that holds a module can obtain the value without creating this
     * factory.
     */
    public static BagModel provideBagModel(AppProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideBagModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
