package com.branebex.framework.event;

/**
 * The all-in-one bag, over all its stores, now holds this many items.
 */
public class DorleRioQuantityChangedEvent {
    private final int quantity;

    public DorleRioQuantityChangedEvent(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }
}
