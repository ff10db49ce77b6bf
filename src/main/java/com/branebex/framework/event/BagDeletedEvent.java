/*
 * Immutable value holding the store id and variant id of a removed bag line, plus the object that
 * removed it. All three are set once in the constructor and returned unchanged, without null
 * checks.
 */
package com.branebex.framework.event;

/**
 * One variant was removed from a store's bag by eventSource.
 */
public class BagDeletedEvent {
    private final Object eventSource;
    private final String storeId;
    private final String variantExternalId;

    public BagDeletedEvent(Object eventSource, String storeId, String variantExternalId) {
        this.eventSource = eventSource;
        this.storeId = storeId;
        this.variantExternalId = variantExternalId;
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
}
