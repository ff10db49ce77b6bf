package com.branebex.shopping.views.home.order.presenter;

import com.branebex.shopping.views.home.order.contract.OrderContract;

import app.log.ALog;
import app.task.pool.TaskPools;
import app.db.bean.StoreBean;
import app.db.bean.order.Order;
import app.db.bean.order.SuspectedOrderBean;
import app.script.DefaultObserver;
import app.di.ActivityScope;
import app.order.report.OrderConverter;
import app.order.model.OrderInfo;
import app.order.model.OrderManager;
import app.store.category.StoreMapperKt;
import app.store.model.StoreManager;
import app.nav.tabs.mapper.StoreEntity;

import androidx.annotation.WorkerThread;

import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0N\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\n\u0018\0 02\u00020\u0001:\u00010B\t\b\u0007\u00a2\u0006\u0004\b/\u0010\u0004J\u000f\u0010\u0003\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004J+\u0010\t\u001a\u00020\u00022\u0006\u0010\u0006\u001a\u00020\u00052\b\u0010\u0007\u001a\u0004\u0018\u00010\u00052\b\u0010\b\u001a\u0004\u0018\u00010\u0005H\u0003\u00a2\u0006\u0004\b\t\u0010\nJ+\u0010\u000b\u001a\u00020\u00022\u0006\u0010\u0006\u001a\u00020\u00052\b\u0010\u0007\u001a\u0004\u0018\u00010\u00052\b\u0010\b\u001a\u0004\u0018\u00010\u0005H\u0016\u00a2\u0006\u0004\b\u000b\u0010\nJ\u0017\u0010\u000e\u001a\u00020\u00022\u0006\u0010\r\u001a\u00020\fH\u0016\u00a2\u0006\u0004\b\u000e\u0010\u000fJ1\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00150\u00102\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00110\u00102\f\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00130\u0010H\u0002\u00a2\u0006\u0004\b\u0016\u0010\u0017J%\u0010\u0019\u001a\u00020\u00022\u0006\u0010\r\u001a\u00020\f2\f\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00110\u0010H\u0002\u00a2\u0006\u0004\b\u0019\u0010\u001aR\u0016\u0010\u001c\u001a\u00020\u001b8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u001c\u0010\u001dR(\u0010\u001f\u001a\u00020\u001e8\u0006@\u0006X\u0087.\u00a2\u0006\u0018\n\u0004\b\u001f\u0010 \u0012\u0004\b%\u0010\u0004\u001a\u0004\b!\u0010\"\"\u0004\b#\u0010$R\u0016\u0010&\u001a\u00020\u001b8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b&\u0010\u001dR(\u0010(\u001a\u00020'8\u0006@\u0006X\u0087.\u00a2\u0006\u0018\n\u0004\b(\u0010)\u0012\u0004\b.\u0010\u0004\u001a\u0004\b*\u0010+\"\u0004\b,\u0010-\u00a8\u00061", d2 = {"Lcom/branebex/shopping/views/home/order/presenter/OrderPresenter;",
        "com/branebex/shopping/views/home/order/contract/OrderContract$AbsOrderPresenter", "", "handleSuspectedOrder",
        "()V", "", "storeId", "orderUrl", "checkoutToken", "insertWebsiteOrder",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "insertWebsiteOrderIfNeed", "", "isRefresh",
        "loadOrderList", "(Z)V", "", "Lcom/branebex/framework/db/beans/order/OrderBean;", "orderBeanList",
        "Lcom/branebex/shopping/views/h5/model/StoreEntity;", "storeList",
        "Lcom/branebex/shopping/views/home/order/model/OrderEntity;", "parseOrderList",
        "(Ljava/util/List;Ljava/util/List;)Ljava/util/List;", "list", "setPreLastOrderId", "(ZLjava/util/List;)V", "",
        "lastOrderId", "J", "Lcom/branebex/shopping/views/home/order/model/OrderModel;", "orderModel",
        "Lcom/branebex/shopping/views/home/order/model/OrderModel;", "getOrderModel",
        "()Lcom/branebex/shopping/views/home/order/model/OrderModel;", "setOrderModel",
        "(Lcom/branebex/shopping/views/home/order/model/OrderModel;)V", "getOrderModel$annotations", "preLastOrderId",
        "Lcom/branebex/shopping/views/store/model/StoreModel;", "storeModel",
        "Lcom/branebex/shopping/views/store/model/StoreModel;", "getStoreModel",
        "()Lcom/branebex/shopping/views/store/model/StoreModel;", "setStoreModel",
        "(Lcom/branebex/shopping/views/store/model/StoreModel;)V", "getStoreModel$annotations", "<init>", "Companion",
        "app_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class OrderPresenter extends OrderContract.AbsOrderPresenter {
    public long lastOrderId;
    public long preLastOrderId;
    public static final int PAGE_SIZE = 5;
    public static final Companion Companion = new Companion(null);
    @Inject
    @NotNull
    public OrderManager orderModel;
    @Inject
    @NotNull
    public StoreManager storeModel;

    @Inject
    public OrderPresenter() {
        this.preLastOrderId = -1;
        this.lastOrderId = -1;
    }

    @NotNull
    public final OrderManager getOrderModel() {
        OrderManager orderManager = this.orderModel;
        if (orderManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderModel");
        }
        return orderManager;
    }

    public final void setOrderModel(@NotNull OrderManager orderModel) {
        Intrinsics.checkNotNullParameter(orderModel, "<set-?>");
        this.orderModel = orderModel;
    }

    @NotNull
    public final StoreManager getStoreModel() {
        StoreManager storeManager = this.storeModel;
        if (storeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storeModel");
        }
        return storeManager;
    }

    public final void setStoreModel(@NotNull StoreManager storeModel) {
        Intrinsics.checkNotNullParameter(storeModel, "<set-?>");
        this.storeModel = storeModel;
    }

    private final void handleSuspectedOrder() {
        io.reactivex.Single.create(new SingleOnSubscribe<List<OrderInfo>>() {
            @Override
            public final void subscribe(@NotNull SingleEmitter<List<OrderInfo>> emitter) {
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                List<Order> suspectedOrders = OrderPresenter.this.getOrderModel().handleSuspectedOrder();
                Intrinsics.checkNotNullExpressionValue(suspectedOrders, "orderModel.handleSuspectedOrder()");
                if (suspectedOrders.isEmpty()) {
                    emitter.onSuccess(CollectionsKt.emptyList());
                    return;
                }
                Collection<String> storeIds = new LinkedHashSet<>();
                for (Order order : suspectedOrders) {
                    Intrinsics.checkNotNullExpressionValue(order, "it");
                    String storeId = order.getCustomerName();
                    if (storeId != null) {
                        storeIds.add(storeId);
                    }
                }
                List<StoreBean> storeBeans = OrderPresenter.this.getStoreModel().loadStoresByIds(new ArrayList<>(storeIds));
                List<StoreEntity> storeEntities;
                if (storeBeans == null || (storeEntities = StoreMapperKt.storeBeansToEntities(storeBeans)) == null) {
                    storeEntities = CollectionsKt.emptyList();
                }
                if (storeIds.size() != storeEntities.size()) {
                    emitter.onError(new IllegalArgumentException("order store error"));
                    return;
                }
                emitter.onSuccess(OrderPresenter.this.parseOrderList(suspectedOrders, storeEntities));
            }
        }).subscribeOn(TaskPools.getParallelDispatcher()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<List<OrderInfo>>() {
            @Override
            public void onSuccess(@NotNull List<OrderInfo> orderList) {
                Intrinsics.checkNotNullParameter(orderList, "orderList");
                OrderPresenter.this.getView().showSuspectedOrders(orderList);
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "t");
                ALog.error("handleSuspectedOrder", throwable);
            }

            @Override
            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
                OrderPresenter.this.addDisposable(disposable);
            }
        });
    }

    @WorkerThread
    private final void insertWebsiteOrderIfNeed(String storeId, String orderUrl, String checkoutToken) {
        if ((orderUrl == null || orderUrl.length() == 0) || (checkoutToken == null || checkoutToken.length() == 0)) {
            return;
        }
        OrderManager orderManager = this.orderModel;
        if (orderManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderModel");
        }
        if (orderManager.findOrder(storeId, checkoutToken) == null) {
            StoreManager storeManager = this.storeModel;
            if (storeManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("storeModel");
            }
            StoreBean storeBean = (StoreBean) ((com.google.common.base.Optional) storeManager.loadStoreById(storeId).blockingGet()).orNull();
            if (storeBean == null) {
                SuspectedOrderBean suspectedOrderBean = new SuspectedOrderBean();
                suspectedOrderBean.setCheckoutToken(checkoutToken);
                suspectedOrderBean.setStoreId(storeId);
                suspectedOrderBean.setCreatedAt(System.currentTimeMillis());
                OrderManager orderManager2 = this.orderModel;
                if (orderManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("orderModel");
                }
                orderManager2.submitRequest(suspectedOrderBean);
                return;
            }
            StoreManager storeManager2 = this.storeModel;
            if (storeManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("storeModel");
            }
            storeManager2.saveStore(storeBean, true);
            Order order = new Order();
            order.setCustomerName(storeId);
            order.setCustomerCode(storeBean.getStoreType());
            order.setPhone(orderUrl);
            order.setAddress(checkoutToken);
            order.setPaid(false);
            order.setCreatedAt(System.currentTimeMillis());
            order.setSource("website");
            OrderManager orderManager3 = this.orderModel;
            if (orderManager3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("orderModel");
            }
            orderManager3.updateItem(order);
            ALog.debug("order", "插入网页订单");
        }
    }

    private final List<OrderInfo> parseOrderList(List<? extends Order> orderBeans, List<? extends StoreEntity> storeBeans) {
        List<OrderInfo> orderInfos = new ArrayList<>();
        for (Order order : orderBeans) {
            StoreEntity found;
            Iterator<? extends StoreEntity> iterator = storeBeans.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                StoreEntity element = iterator.next();
                if (Intrinsics.areEqual(order.getCustomerName(), element.getStoreId())) {
                    found = element;
                    break;
                }
            }
            StoreEntity store = found;
            if (store != null) {
                orderInfos.add(OrderConverter.convertOrder(order, store));
            }
        }
        return orderInfos;
    }

    private final void setPreLastOrderId(boolean isRefresh, List<? extends Order> list) {
        Order lastItem = CollectionsKt.lastOrNull(list);
        if (lastItem != null) {
            Long lastId = lastItem.getCreatedAt();
            Intrinsics.checkNotNullExpressionValue(lastId, "lastItem.id");
            this.preLastOrderId = lastId;
        } else if (isRefresh) {
            this.preLastOrderId = -1L;
        }
    }

    @Override
    public void insertWebsiteOrder(@NotNull String storeId, @org.jetbrains.annotations.Nullable String orderUrl, @org.jetbrains.annotations.Nullable String checkoutToken) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        addDisposable(io.reactivex.Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(@NotNull io.reactivex.CompletableEmitter emitter) {
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                OrderPresenter.this.insertWebsiteOrderIfNeed(storeId, orderUrl, checkoutToken);
                emitter.onComplete();
            }
        }).subscribeOn(TaskPools.getParallelDispatcher()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnComplete(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                OrderPresenter.this.getView().onWebsiteOrderInserted();
            }
        }).subscribe());
    }

    @Override
    public void loadOrderList(boolean isRefresh) {
        long fromOrderId = isRefresh ? -1 : this.lastOrderId;
        io.reactivex.Single.create(new SingleOnSubscribe<Pair<? extends List<OrderInfo>, Boolean>>() {
            @Override
            public final void subscribe(@NotNull SingleEmitter<Pair<? extends List<OrderInfo>, Boolean>> emitter) {
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                List<Order> orders = OrderPresenter.this.getOrderModel().loadOrders(fromOrderId, PAGE_SIZE);
                if (orders == null) {
                    orders = CollectionsKt.emptyList();
                }
                if (orders.isEmpty()) {
                    emitter.onSuccess(new Pair<>(CollectionsKt.<OrderInfo>emptyList(), Boolean.FALSE));
                    return;
                }
                OrderPresenter.this.setPreLastOrderId(isRefresh, orders);
                boolean hasMore = orders.size() == PAGE_SIZE;
                // Group the loaded orders by their store
                Map<String, List<Order>> ordersByStore = new LinkedHashMap<>();
                for (Order order : orders) {
                    Intrinsics.checkNotNullExpressionValue(order, "it");
                    String storeId = order.getCustomerName();
                    List<Order> storeOrders = ordersByStore.get(storeId);
                    if (storeOrders == null) {
                        storeOrders = new ArrayList<>();
                        ordersByStore.put(storeId, storeOrders);
                    }
                    storeOrders.add(order);
                }
                Set<String> storeIds = ordersByStore.keySet();
                List<StoreBean> storeBeans = OrderPresenter.this.getStoreModel().loadStoresByIds(new ArrayList<>(storeIds));
                List<StoreEntity> storeEntities;
                if (storeBeans == null || (storeEntities = StoreMapperKt.storeBeansToEntities(storeBeans)) == null) {
                    storeEntities = CollectionsKt.emptyList();
                }
                if (storeIds.size() != storeEntities.size()) {
                    emitter.onError(new IllegalArgumentException("loadOrderList fail: store error"));
                    return;
                }
                for (Map.Entry<String, List<Order>> entry : ordersByStore.entrySet()) {
                    OrderPresenter.this.getOrderModel().updateOrders(entry.getKey(), entry.getValue());
                }
                List<OrderInfo> orderInfos = OrderPresenter.this.parseOrderList(orders, storeEntities);
                emitter.onSuccess(new Pair<>(orderInfos, hasMore));
            }
        }).subscribeOn(TaskPools.getParallelDispatcher()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                if (isRefresh) {
                    OrderPresenter.this.handleSuspectedOrder();
                }
            }
        }).subscribe(new DefaultObserver<Pair<? extends List<OrderInfo>, Boolean>>() {
            @Override
            public void onSuccess(@NotNull Pair<? extends List<OrderInfo>, Boolean> pair) {
                Intrinsics.checkNotNullParameter(pair, "pair");
                OrderPresenter presenter = OrderPresenter.this;
                presenter.lastOrderId = presenter.preLastOrderId;
                OrderPresenter.this.getView().showOrderList(isRefresh, pair.getFirst(), pair.getSecond().booleanValue());
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "t");
                OrderPresenter.this.getView().onLoadOrderListFailed(isRefresh);
            }

            @Override
            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
                OrderPresenter.this.addDisposable(disposable);
            }
        });
    }

    @ActivityScope
    public static void getOrderModel$annotations() {
    }

    @ActivityScope
    public static void getStoreModel$annotations() {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
