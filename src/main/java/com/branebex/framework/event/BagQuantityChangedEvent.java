/*
 * Immutable pair of a store id and an item count, set once in the constructor; the count is stored
 * as given, with no range check.
 */
package com.branebex.framework.event;

/**
 * A store's bag now holds this many items.
 */
public class BagQuantityChangedEvent {
    private final String storeId;
    private final int quantity;

    public BagQuantityChangedEvent(String storeId, int quantity) {
        this.storeId = storeId;
        this.quantity = quantity;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getQuantity() {
        return quantity;
    }
}
