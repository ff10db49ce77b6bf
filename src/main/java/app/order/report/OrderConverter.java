/*
 * Maps order records between storage beans, UI models and report entities. convertOrder builds the
 * list model OrderInfo from an Order and its store, routing product lines through the private
 * toProductModels and toProductModel pair, reached through the INSTANCE singleton. The other
 * methods each build one target bean from one source, copying selected fields and filling defaults
 * such as "authorized", the current time or -1. The instance converters return null for null
 * input.
 */
package app.order.report;

import app.db.bean.order.AccountEntity;
import app.db.bean.order.Order;
import app.db.bean.order.OrderLine;
import app.db.bean.order.OrderUrlBean;
import app.db.bean.order.Shipment;
import app.db.bean.order.SuspectedOrderBean;
import app.db.bean.order.SuspectedOrderUrlBean;
import app.db.bean.order.Tag;
import app.order.model.OrderInfo;
import app.order.model.OrderProduct;
import app.nav.tabs.mapper.StoreEntity;
import app.order.unauthorized.UnAuthorizedOrderProductData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderConverter {
    // 订单 转 OrderInfo
    @JvmStatic
    @NotNull
    public static final OrderInfo convertOrder(@NotNull Order bean, @NotNull StoreEntity storeEntity) {
        // Each nullable String field becomes "", so these OrderInfo strings are never null;
        // createdAt and isPaid pass through unchanged, and a null product list becomes an empty
        // list.
        return new OrderInfo(
                storeEntity,
                bean.getPhone() == null ? "" : bean.getPhone(),
                bean.getAddress() == null ? "" : bean.getAddress(),
                bean.getAccessCode() == null ? "" : bean.getAccessCode(),
                bean.getOrderNumber() == null ? "" : bean.getOrderNumber(),
                bean.getCreatedAt(),
                bean.getCurrency() == null ? "" : bean.getCurrency(),
                bean.getOrderTime() == null ? "" : bean.getOrderTime(),
                bean.getSource() == null ? "" : bean.getSource(),
                bean.isPaid(),
                INSTANCE.toProductModels(bean.getProducts())
        );
    }

    // 订单 转 Shipment
    @JvmStatic
    @NotNull
    public static final Shipment toOrderEntity(@NotNull Order orderBean) {
        // Copies ten Order fields into Shipment setters with no null substitution, unlike
        // convertOrder, so a null in the Order stays null in the Shipment.
        Shipment orderEntity = new Shipment();
        orderEntity.setRecipientName(orderBean.getCustomerName());
        orderEntity.setRecipientPhone(orderBean.getCustomerCode());
        orderEntity.setCity(orderBean.getSource());
        orderEntity.setStreet(orderBean.getOrderNumber());
        orderEntity.setCarrierName(orderBean.getAddress());
        orderEntity.setCountryCode(orderBean.getPhone());
        orderEntity.setState(orderBean.getAccessCode());
        orderEntity.setWeight(orderBean.getCreatedAt());
        orderEntity.setNotes(orderBean.getCurrency());
        orderEntity.setTrackingUrl(orderBean.getOrderTime());
        return orderEntity;
    }

    @JvmStatic
    @Nullable
    public static final List<OrderLine> buildProductBeans(@Nullable String orderId, @Nullable List<UnAuthorizedOrderProductData> productList) {
        // Returns null, not an empty list, when the order id is null or empty or there are no
        // products; callers must check for null.
        if (orderId == null || orderId.length() == 0 || productList == null || productList.isEmpty()) {
            return null;
        }
        List<OrderLine> productBeans = new ArrayList<>();
        // Each product becomes one OrderLine stamped with the same orderId, e.g. three products
        // for id "A1" give three lines all carrying "A1".
        for (UnAuthorizedOrderProductData item: productList) {
            OrderLine productBean = new OrderLine();
            productBean.setOrderId(orderId);
            productBean.setTitle(item.getTitle());
            productBean.setImageUrl(item.getImageUrl());
            productBean.setQuantity(item.getQuantity());
            productBean.setPrice(item.getPrice());
            productBean.setCurrency(item.getCurrency());
            productBeans.add(productBean);
        }
        return productBeans;
    }

    private OrderProduct toProductModel(OrderLine product) {
        // A null line maps to null, which toProductModels then drops.
        if (product == null) {
            return null;
        }
        return new OrderProduct(
                product.getOrderId(),
                product.getTitle(),
                product.getImageUrl(),
                product.getQuantity(),
                product.getPrice(),
                product.getCurrency()
        );
    }

    private List<OrderProduct> toProductModels(List<? extends OrderLine> productList) {
        // A null list yields an empty list; null entries inside the list are skipped, so two lines
        // with one null give a one-element result.
        if (productList == null) {
            return CollectionsKt.emptyList();
        }
        List<OrderProduct> productModels = new ArrayList<>();
        for (OrderLine item: productList) {
            OrderProduct productModel = toProductModel(item);
            if (productModel != null) {
                productModels.add(productModel);
            }
        }
        return productModels;
    }

    // Tag 转 Shipment
    @Nullable
    public final Shipment toOrderEntityFromAuth(@Nullable OrderUrlBean orderBean) {
        if (orderBean == null) {
            return null;
        }
        // The recipient name falls back to ""; the recipient phone is always the fixed marker
        // "authorized", while source and address are copied as they are.
        Shipment orderEntity = new Shipment();
        String customerName = orderBean.getCustomerName();
        orderEntity.setRecipientName(customerName == null ? "" : customerName);
        orderEntity.setRecipientPhone("authorized");
        orderEntity.setCity(orderBean.getSource());
        orderEntity.setCarrierName(orderBean.getAddress());
        return orderEntity;
    }

    // OrderUrlBean 转 Order
    @Nullable
    public final Order toOrderBeanFromAccount(@Nullable OrderUrlBean orderBean) {
        if (orderBean == null) {
            return null;
        }
        // Builds a fresh unpaid Order stamped with the current wall-clock time in milliseconds;
        // customerCode is the fixed marker "authorized".
        Order orderEntity = new Order();
        orderEntity.setCustomerName(orderBean.getCustomerName());
        orderEntity.setCustomerCode("authorized");
        orderEntity.setPhone(orderBean.getPhone());
        orderEntity.setAddress(orderBean.getAddress());
        orderEntity.setCreatedAt(System.currentTimeMillis());
        orderEntity.setSource(orderBean.getSource());
        orderEntity.setPaid(false);
        return orderEntity;
    }

    // AccountEntity 转 Order
    @Nullable
    public final Order toOrderBeanFromEntity(@Nullable AccountEntity orderBean) {
        if (orderBean == null) {
            return null;
        }
        // Same mapping as toOrderBeanFromAccount, reading the fields from an AccountEntity
        // instead.
        Order orderEntity = new Order();
        orderEntity.setCustomerName(orderBean.getCustomerName());
        orderEntity.setCustomerCode("authorized");
        orderEntity.setPhone(orderBean.getPhone());
        orderEntity.setAddress(orderBean.getAddress());
        orderEntity.setCreatedAt(System.currentTimeMillis());
        orderEntity.setSource(orderBean.getSource());
        orderEntity.setPaid(false);
        return orderEntity;
    }

    // SuspectedOrderUrlBean 转 SuspectedOrderBean
    @Nullable
    public final SuspectedOrderBean toTokenBean(@Nullable SuspectedOrderUrlBean bean) {
        if (bean == null) {
            return null;
        }
        // A null url or token becomes "" and a null id becomes -1, so the bean always carries
        // non-null values.
        SuspectedOrderBean tokenBean = new SuspectedOrderBean();
        String url = bean.getUrl();
        tokenBean.setUrl(url == null ? "" : url);
        String token = bean.getToken();
        tokenBean.setToken(token == null ? "" : token);
        Long id = bean.getId();
        tokenBean.setId(id == null ? -1L : id);
        return tokenBean;
    }

    /**
     * Singleton through which convertOrder reaches the private product mappers.
     */
    public static final OrderConverter INSTANCE = new OrderConverter();
}
