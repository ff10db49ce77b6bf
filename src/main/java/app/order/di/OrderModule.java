package app.order.di;

import app.order.model.OrderManager;
import app.store.model.StoreManager;

@g.h_2
public class OrderModule {

    @g.i_2
    public OrderManager provideOrderManager() {
        // Returns the shared singleton, so every injection point gets the same manager.
        return OrderManager.getInstance();
    }

    @g.i_2
    public StoreManager provideStore() {
        return StoreManager.getInstance();
    }
}
