/*
 * Holds one bag count, fixed at construction and readable through the public field or the getter.
 */
package com.branebex.framework.event;

public class BagBeanUpdateEvent {

    public final int mBagCount;

    public BagBeanUpdateEvent(int count) {
        mBagCount = count;
    }

    public int getBagCount() {
        return mBagCount;
    }
}
