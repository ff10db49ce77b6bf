/*
 * Declares two provider methods that hand out the process-wide OrderManager and StoreManager
 * singletons instead of building new objects.
 */
package app.order.di;

import app.order.model.OrderManager;
import app.store.model.StoreManager;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderModule {

    @Provides
    public OrderManager provideOrderManager() {
        return OrderManager.getInstance();
    }

    @Provides
    public StoreManager provideStore() {
        return StoreManager.getInstance();
    }
}
