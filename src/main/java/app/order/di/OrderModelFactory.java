/*
 * Supplies the OrderManager from OrderModule. get() and the static helper both call
 * OrderModule.provideOrderManager() and pass the result through Preconditions.checkNotNull. A
 * provider method that returns null therefore fails at lookup instead of later in the code that
 * uses the manager.
 */
package app.order.di;

import app.order.model.OrderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModelFactory implements Factory<OrderManager> {

    public final OrderModule module;

    public OrderModelFactory(OrderModule module) {
        this.module = module;
    }

    @Override
    public OrderManager get() {
        return provideOrderManagerChecked(module);
    }

    public static OrderModelFactory create(OrderModule module) {
        return new OrderModelFactory(module);
    }

    public static OrderManager provideOrderManagerChecked(OrderModule instance) {
        return Preconditions.checkNotNull(instance.provideOrderManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
