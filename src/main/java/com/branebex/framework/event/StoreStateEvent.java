/*
 * Carries an integer code and a refresh flag, both public and mutable after construction.
 */
package com.branebex.framework.event;

public class StoreStateEvent {

    public int metaCode;
    public boolean isRefresh;

    public StoreStateEvent(int code, boolean isRefresh) {
        metaCode = code;
        this.isRefresh = isRefresh;
    }
}
