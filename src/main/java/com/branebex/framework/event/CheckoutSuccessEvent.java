package com.branebex.framework.event;

/**
 * An order of this store was placed, and its bag is now empty.
 */
public class CheckoutSuccessEvent {
    private final String storeId;

    public CheckoutSuccessEvent(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }
}
