package com.branebex.framework.event;

/**
 * The quantity of one variant in a store's bag changed. eventSource is whoever made the change, so
 * that it can skip its own echo.
 */
public class BagChangedEvent {
    private final Object eventSource;
    private final String storeId;
    private final String variantExternalId;
    private final int quantity;

    public BagChangedEvent(Object eventSource, String storeId, String variantExternalId, int quantity) {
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
