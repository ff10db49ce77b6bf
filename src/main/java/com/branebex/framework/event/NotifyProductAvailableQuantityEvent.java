/*
 * Wraps a concurrent map from string keys to pairs of an integer and a boolean. The map is kept by
 * reference, so changes made to it later are visible through the getter.
 */
package com.branebex.framework.event;

import android.util.Pair;

import java.util.concurrent.ConcurrentHashMap;

public class NotifyProductAvailableQuantityEvent {

    public final ConcurrentHashMap<String, Pair<Integer, Boolean>> updatedAvailableQuantityMap;

    public NotifyProductAvailableQuantityEvent(ConcurrentHashMap<String, Pair<Integer, Boolean>> map) {
        updatedAvailableQuantityMap = map;
    }

    public ConcurrentHashMap<String, Pair<Integer, Boolean>> getUpdatedAvailableQuantityMap() {
        return updatedAvailableQuantityMap;
    }
}
