/*
 * Process-wide singleton for order data. Persistence and queries go through the repository
 * inherited from ManagerHolder, while an order script is held in scriptData and mirrored to a
 * file. updateItem() stores an order first, then records a Shipment derived from it and starts
 * reporting. initScriptData() loads the script once, from the file or else a blocking fetch;
 * fetchBannerScript() replaces it only when a newer version arrives, and getScriptContent() reads
 * whatever is present. Methods marked @WorkerThread do repository work synchronously and belong
 * off the main thread.
 */
package app.order.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.db.bean.order.Order;
import app.db.bean.order.Shipment;
import app.db.bean.order.SuspectedOrderBean;
import app.log.ALog;
import app.mvp.view.ManagerHolder;
import app.order.report.OrderConverter;
import app.order.report.OrderReporter;
import app.order.report.OrderScriptManager;
import app.script.DefaultObserver;
import app.script.OrderScriptData;
import app.task.pool.TaskPools;

import com.google.common.base.Optional;

import io.reactivex.Single;

import java.util.List;

/**
 * 功能描述：订单信息
 */
public class OrderManager extends ManagerHolder {

    /**
     * volatile is required by the double-checked locking in getInstance(). Without it, another
     * thread could see the reference before the object is fully constructed.
     */
    public static volatile OrderManager instance;

    /**
     * Written by the subscribers in initScriptData() (on the main thread) and fetchBannerScript()
     * (on the default dispatcher), and read by getScriptContent(). volatile makes each write
     * visible to readers on other threads. It stays null until one of those loads succeeds.
     */
    public volatile OrderScriptData scriptData;

    /**
     * 存储订单信息
     */
    @WorkerThread
    public void persistItem(@NonNull Order order) {
        getDataRepository().insertOrder(order);
    }

    @WorkerThread
    public void updateItem(@NonNull Order order) {
        // Persisting first means the order is in the repository before the shipment derived from
        // it is inserted and reporting starts.
        persistItem(order);
        onOrderEvent(order);
    }
    /**
     * 查询订单
     */
    @Nullable
    @WorkerThread
    public Order findOrder(String orderId, String orderNumber) {
        return getDataRepository().queryOrder(orderId, orderNumber);
    }

    /**
     * 查询订单列表
     */
    @Nullable
    @WorkerThread
    public List<Order> loadOrders(long time, int size) {
        return getDataRepository().queryOrders(time, size);
    }

    /**
     * 保存订单
     */
    @WorkerThread
    public void updateOrders(@NonNull String store, @Nullable List<Order> orders) {
        // Delegates entirely to OrderScriptManager; a null list is passed through unchanged.
        OrderScriptManager.syncOrders(store, orders);
    }

    /**
     * 将订单转换为物流信息并触发上报
     */
    @WorkerThread
    private void onOrderEvent(@NonNull Order item) {
        Shipment shipment = OrderConverter.toOrderEntity(item);
        getDataRepository().insertShipment(shipment);
        // Reporting starts only after the shipment insert returns, so that shipment is already
        // stored when reporting begins.
        OrderReporter.startReportOrder(false);
    }

    @WorkerThread
    public void updateOrder(String orderId, String orderNumber) {
        getDataRepository().updateOrder(orderId, orderNumber);
    }

    /**
     * 获取订单脚本信息
     */
    public void fetchBannerScript() {
        // The fetch runs on the parallel dispatcher and the result is handled on the default
        // dispatcher. The file read and write in onSuccess therefore run there, not on the
        // caller's thread.
        OrderScriptManager.observeOrderData()
                .subscribeOn(TaskPools.getParallelDispatcher())
                .observeOn(TaskPools.getDefaultDispatcher())
                .subscribe(new DefaultObserver<OrderScriptData>() {
                    @Override
                    public void onSuccess(@NonNull OrderScriptData orderScriptData) {
                        OrderScriptData origin = OrderScriptManager.readOrderScriptFromFile();
                        // The fetched script is compared against the file copy, not against
                        // scriptData. With no saved file, any fetched script is accepted. If saved
                        // version 3 meets fetched version 3, memory and file stay unchanged;
                        // fetched version 4 replaces both.
                        if (origin == null || orderScriptData.getVersion() > origin.getVersion()) {
                            scriptData = orderScriptData;
                            OrderScriptManager.writeOrderScriptToFile(orderScriptData);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only logged; scriptData and the file keep their previous
                        // values.
                        ALog.error("fetchBannerScriptDataIfNeed", e);
                    }
                });
    }

    @Nullable
    public String getScriptContent() {
        // Returns null while no script has loaded, so callers must handle a missing script.
        if (scriptData == null) {
            return null;
        }
        return scriptData.getShopifyScript();
    }

    @WorkerThread
    public void submitRequest(@NonNull SuspectedOrderBean suspect) {
        getDataRepository().insertSuspectedOrder(suspect);
    }

    @WorkerThread
    @NonNull
    public List<Order> handleSuspectedOrder() {
        return OrderScriptManager.handleSuspectedOrders();
    }

    public static OrderManager getInstance() {
        // The unsynchronized check avoids taking the lock once the instance exists. The second
        // check inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (OrderManager.class) {
                if (instance == null) {
                    instance = new OrderManager();
                }
            }
        }
        return instance;
    }

    /**
     * init data
     */
    public void initScriptData() {
        // Skips loading if a script is already in memory, for example after fetchBannerScript()
        // succeeded first.
        if (scriptData != null) {
            return;
        }
        Single.<Optional<OrderScriptData>>create(emitter -> {
            OrderScriptData data = OrderScriptManager.readOrderScriptFromFile();
            if (data == null) {
                // Falls back to the blocking fetch only when no file copy exists; it runs on the
                // parallel dispatcher, not the main thread.
                data = OrderScriptManager.getOrderScriptBlocking();
            }
            // Optional wraps the possibly null result because an RxJava Single cannot emit null. A
            // missing script arrives as an absent Optional.
            emitter.onSuccess(Optional.fromNullable(data));
        }).subscribeOn(TaskPools.getParallelDispatcher())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Optional<OrderScriptData>>() {
                    @Override
                    public void onSuccess(@NonNull Optional<OrderScriptData> t) {
                        // orNull() turns an absent result back into null, which leaves scriptData
                        // empty.
                        scriptData = t.orNull();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ALog.error("initOrderScriptData", e);
                    }
                });
    }
}
