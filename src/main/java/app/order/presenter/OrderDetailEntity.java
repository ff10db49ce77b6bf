/*
 * Immutable value holding what an order detail needs: two store parameter objects, an order name,
 * an order URL and the isFromPush flag. equals(), hashCode() and toString() cover all five fields,
 * so instances with equal fields compare equal and hash alike. copy() builds a new checked
 * instance. copyWithDefaults() uses a bit mask to choose, field by field, whether to keep the
 * current value or take the argument.
 */
package app.order.presenter;

import app.nav.tabs.mapper.StoreParamsEntity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailEntity {

    @org.jetbrains.annotations.NotNull
    public final StoreParamsEntity store;

    @org.jetbrains.annotations.NotNull
    public final StoreParamsEntity orderStore;

    @org.jetbrains.annotations.NotNull
    public final String orderName;

    @org.jetbrains.annotations.NotNull
    public final String orderUrl;

    /**
     * Primitive flag that takes part in equals() and hashCode() like the reference fields.
     */
    public final boolean isFromPush;

    public OrderDetailEntity(@org.jetbrains.annotations.NotNull StoreParamsEntity store,
                             @org.jetbrains.annotations.NotNull StoreParamsEntity orderStore,
                             @org.jetbrains.annotations.NotNull String orderName,
                             @org.jetbrains.annotations.NotNull String orderUrl,
                             boolean isFromPush) {
        // Null references are rejected here, and copy() does the same before calling this
        // constructor.
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(orderStore, "orderStore");
        Intrinsics.checkNotNullParameter(orderName, "orderName");
        Intrinsics.checkNotNullParameter(orderUrl, "orderUrl");
        this.store = store;
        this.orderStore = orderStore;
        this.orderName = orderName;
        this.orderUrl = orderUrl;
        this.isFromPush = isFromPush;
    }

    @org.jetbrains.annotations.NotNull
    public final StoreParamsEntity getStore() {
        return this.store;
    }

    @org.jetbrains.annotations.NotNull
    public final StoreParamsEntity getOrderStore() {
        return this.orderStore;
    }

    @org.jetbrains.annotations.NotNull
    public final String getOrderName() {
        return this.orderName;
    }

    @org.jetbrains.annotations.NotNull
    public final String getOrderUrl() {
        return this.orderUrl;
    }

    public final boolean isFromPush() {
        return this.isFromPush;
    }

    /**
     * component1() to component5() return the same fields as getStore(), getOrderStore(), getOrderName(),
     * getOrderUrl() and isFromPush(), in constructor order.
     */
    @org.jetbrains.annotations.NotNull
    public final StoreParamsEntity component1() {
        return this.store;
    }

    @org.jetbrains.annotations.NotNull
    public final StoreParamsEntity component2() {
        return this.orderStore;
    }

    @org.jetbrains.annotations.NotNull
    public final String component3() {
        return this.orderName;
    }

    @org.jetbrains.annotations.NotNull
    public final String component4() {
        return this.orderUrl;
    }

    public final boolean component5() {
        return this.isFromPush;
    }

    /**
     * One mask bit per parameter in constructor order: 1 store, 2 orderStore, 4 orderName, 8
     * orderUrl, 0x10 isFromPush. A set bit takes the field from instance and ignores the argument.
     * For example, mask 0x1E with a new store returns a copy that differs only in store. An unset
     * bit with a null argument fails the null check in copy(). thiz is not read.
     */
    public static OrderDetailEntity copyWithDefaults(OrderDetailEntity instance,
                                                     StoreParamsEntity store,
                                                     StoreParamsEntity orderStore,
                                                     String orderName,
                                                     String orderUrl,
                                                     boolean isFromPush,
                                                     int mask,
                                                     Object thiz) {
        store = (mask & 1) != 0 ? instance.store : store;
        orderStore = (mask & 2) != 0 ? instance.orderStore : orderStore;
        orderName = (mask & 4) != 0 ? instance.orderName : orderName;
        orderUrl = (mask & 8) != 0 ? instance.orderUrl : orderUrl;
        isFromPush = (mask & 0x10) != 0 ? instance.isFromPush : isFromPush;
        return instance.copy(store, orderStore, orderName, orderUrl, isFromPush);
    }

    /**
     * Returns a new object even when every argument equals the current field.
     */
    @org.jetbrains.annotations.NotNull
    public final OrderDetailEntity copy(@org.jetbrains.annotations.NotNull StoreParamsEntity store,
                                        @org.jetbrains.annotations.NotNull StoreParamsEntity orderStore,
                                        @org.jetbrains.annotations.NotNull String orderName,
                                        @org.jetbrains.annotations.NotNull String orderUrl,
                                        boolean isFromPush) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(orderStore, "orderStore");
        Intrinsics.checkNotNullParameter(orderName, "orderName");
        Intrinsics.checkNotNullParameter(orderUrl, "orderUrl");
        return new OrderDetailEntity(store, orderStore, orderName, orderUrl, isFromPush);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        // Produces text such as OrderDetailEntity(store=…, orderStore=…, orderName=…, orderUrl=…,
        // isFromPush=true). The store parts come from StoreParamsEntity.toString().
        StringBuilder builder = new StringBuilder("OrderDetailEntity(store=");
        builder.append(this.store).append(", orderStore=");
        builder.append(this.orderStore).append(", orderName=");
        builder.append(this.orderName).append(", orderUrl=");
        builder.append(this.orderUrl).append(", isFromPush=");
        builder.append(this.isFromPush).append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        StoreParamsEntity storeValue = this.store;
        // A null field contributes 0 to the hash.
        int storeHash = storeValue != null ? storeValue.hashCode() : 0;
        storeValue = this.orderStore;
        int orderStoreHash = storeValue != null ? storeValue.hashCode() : 0;
        String text = this.orderName;
        int orderNameHash = text != null ? text.hashCode() : 0;
        text = this.orderUrl;
        int orderUrlHash = text != null ? text.hashCode() : 0;
        // Folds the fields in order with multiplier 31 and counts isFromPush as 1 or 0. Two
        // instances that differ only in isFromPush therefore differ by exactly 1 in hash, even
        // after int overflow wraps.
        return (((storeHash * 31 + orderStoreHash) * 31 + orderNameHash) * 31 + orderUrlHash) * 31 + (this.isFromPush ? 1 : 0);
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        // The same reference returns true at once. Otherwise the other object must be an
        // OrderDetailEntity; null fails the instanceof test and gives false.
        if (this != other) {
            if (other instanceof OrderDetailEntity) {
                OrderDetailEntity entity = (OrderDetailEntity) other;
                // Intrinsics.areEqual compares with equals() and treats two nulls as equal, which
                // matches hashCode() giving 0 for null.
                if (Intrinsics.areEqual(this.store, entity.store) && Intrinsics.areEqual(this.orderStore, entity.orderStore) && Intrinsics.areEqual(this.orderName, entity.orderName) && Intrinsics.areEqual(this.orderUrl, entity.orderUrl) && this.isFromPush == entity.isFromPush) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
