/*
 * Records which screen raised the event, using FROM_HOME or FROM_CATEGORY. The EventSource
 * annotation lists no allowed values and exists only in source, so any int is accepted.
 */
package com.branebex.framework.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StoreStateNormalEvent {

    public @EventSource
    int eventSource;

    public static final int FROM_HOME = 1;
    public static final int FROM_CATEGORY = 2;

    public StoreStateNormalEvent(@EventSource int source) {
        this.eventSource = source;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventSource {
    }
}
