/*
 * Immutable value holding the store, the variant and the starting quantity of a newly added bag
 * line, plus the object that added it. All four are fixed at construction and returned unchanged,
 * with no null or range checks on any of them.
 */
package com.branebex.framework.event;

/**
 * A variant not yet in the store's bag was added by eventSource, with this quantity.
 */
public class NewBagAddedEvent {
    private final Object eventSource;
    private final String storeId;
    private final String variantExternalId;
    private final int quantity;

    public NewBagAddedEvent(Object eventSource, String storeId, String variantExternalId, int quantity) {
        this.eventSource = eventSource;
        this.storeId = storeId;
        this.variantExternalId = variantExternalId;
        this.quantity = quantity;
    }

    public Object getEventSource() {
        return eventSource;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getVariantExternalId() {
        return variantExternalId;
    }

    public int getQuantity() {
        return quantity;
    }
}
