package app.order.report;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.api.ApiClient;
import app.base.BaseApplication;
import app.db.DbHelper;
import app.db.bean.order.AccountEntity;
import app.db.bean.order.Order;
import app.db.bean.order.OrderLine;
import app.db.bean.order.OrderUrlBean;
import app.db.bean.order.SuspectedOrderBean;
import app.db.bean.order.SuspectedOrderUrlBean;
import app.db.session.AppDaoSession;
import app.log.ALog;
import app.net.client.S3Client;
import app.order.model.OrderManager;
import app.order.unauthorized.UnAuthorizedOrderData;
import app.orders.model.LineItem;
import app.orders.model.OrderPage;
import app.script.OrderScriptData;

import com.branebex.framework.api.repo.Repo;
import com.google.gson.Gson;

import io.reactivex.Single;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import retrofit2.Response;

/**
 * The order script (S3 shopping/script/order_script.json) and its cached copy in
 * filesDir/script/order_script.json; the order details the backend knows (shopify-orders) merged
 * into the local orders; suspected checkouts that became orders; and the move of orders kept in
 * the tables of versions before 21300 into the current ones.
 */
public final class OrderScriptManager {
    private static final Gson GSON = new Gson();
    private static final String SCRIPT_FILE = "script/order_script.json";

    private OrderScriptManager() {
    }

    /** The script as S3 serves it now. */
    public static Single<OrderScriptData> observeOrderData() {
        return S3Client.getS3Api().getOrderScript();
    }

    /** The fetched script, written to the cache; null when it cannot be had. */
    @Nullable
    @WorkerThread
    public static OrderScriptData getOrderScriptBlocking() {
        try {
            OrderScriptData data = observeOrderData().blockingGet();
            writeOrderScriptToFile(data);
            return data;
        } catch (RuntimeException e) {
            ALog.error("getOrderScriptBlocking", e);
            return null;
        }
    }

    private static File scriptFile() {
        return new File(BaseApplication.getInstance().getFilesDir(), SCRIPT_FILE);
    }

    @Nullable
    public static OrderScriptData readOrderScriptFromFile() {
        File file = scriptFile();
        if (!file.isFile()) {
            return null;
        }
        try {
            return GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), OrderScriptData.class);
        } catch (Exception e) {
            ALog.error("readOrderScriptFromFile", e);
            return null;
        }
    }

    public static void writeOrderScriptToFile(@Nullable OrderScriptData data) {
        if (data == null) {
            return;
        }
        File file = scriptFile();
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), GSON.toJson(data).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            ALog.error("writeOrderScriptToFile", e);
        }
    }

    /** The order the injected script read from an order status page; null when it is not one. */
    @Nullable
    public static UnAuthorizedOrderData parseOrderData(@Nullable String orderContent) {
        if (orderContent == null || orderContent.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(orderContent, UnAuthorizedOrderData.class);
        } catch (RuntimeException e) {
            ALog.error("parseOrderData", e);
            return null;
        }
    }

    /** The id that ties an order made in the app to its product lines. */
    public static String newRandomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The backend's orders of the store for these checkout tokens; empty when it cannot answer. */
    private static List<app.orders.model.Order> fetchOrders(String storeId, List<String> tokens) {
        if (tokens.isEmpty()) {
            return Collections.emptyList();
        }
        try {
            Response<Repo<OrderPage>> response = ApiClient.getInstance().fetchByIds(storeId, tokens).execute();
            Repo<OrderPage> repo = response.body();
            if (response.isSuccessful() && repo != null && repo.isSuccessful() && repo.data != null
                    && repo.data.getOrders() != null) {
                return repo.data.getOrders();
            }
        } catch (Exception e) {
            ALog.error("fetchOrders", e);
        }
        return Collections.emptyList();
    }

    /** Fills an order made in the app from the backend's order: number, total, currency and lines. */
    private static void fill(Order order, app.orders.model.Order remote) {
        String id = order.getOrderNumber() != null ? order.getOrderNumber() : newRandomId();
        order.setStatus(id);
        order.setNote(remote.getOrderNumber());
        if (remote.getOrderTotal() != null) {
            order.setReference(remote.getOrderTotal().getAmountText());
            order.setChannel(remote.getOrderTotal().getCurrency());
        }
        List<OrderLine> lines = new ArrayList<>();
        for (LineItem item : remote.getItems() == null ? Collections.<LineItem>emptyList() : remote.getItems()) {
            OrderLine line = new OrderLine();
            line.setOrderId(id);
            line.setTitle(item.getTitle() == null ? "" : item.getTitle());
            line.setQuantity(item.getQuantity());
            List<String> images = item.getImageUrls();
            line.setImageUrl(images == null || images.isEmpty() ? "" : images.get(0));
            boolean priced = item.getUnitPrice() != null && item.getUnitPrice().getCurrency() != null;
            line.setPrice(priced ? item.getUnitPrice().getAmountText() : "");
            line.setCurrency(priced ? item.getUnitPrice().getCurrency() : "");
            lines.add(line);
        }
        order.setItems(lines);
        order.setPaid(true);
    }

    /**
     * The store's orders that have no details yet (those made by checkout token) get them from the
     * backend once it knows the order.
     */
    @WorkerThread
    public static void syncOrders(@Nullable String storeId, @Nullable List<Order> orders) {
        if (storeId == null || orders == null) {
            return;
        }
        List<String> tokens = new ArrayList<>();
        for (Order order : orders) {
            if (order.getAccessCode() == null && order.getAddress() != null) {
                tokens.add(order.getAddress());
            }
        }
        for (app.orders.model.Order remote : fetchOrders(storeId, tokens)) {
            for (Order order : orders) {
                if (order.getAccessCode() == null && remote.getCheckoutToken() != null
                        && remote.getCheckoutToken().equals(order.getAddress())) {
                    fill(order, remote);
                    DbHelper.getInstance().insertOrder(order);
                }
            }
        }
    }

    /**
     * Suspected checkouts that the backend now knows as orders become orders (and are reported);
     * their suspected rows go. Returns the new orders.
     */
    @WorkerThread
    public static List<Order> handleSuspectedOrders() {
        DbHelper db = DbHelper.getInstance();
        List<SuspectedOrderBean> suspected = db.getDaoSession().getSuspectedOrderBeanDao().loadAll();
        List<Order> found = new ArrayList<>();
        for (SuspectedOrderBean bean : suspected) {
            List<app.orders.model.Order> remote = fetchOrders(bean.getStoreId(), Collections.singletonList(bean.getCheckoutToken()));
            if (remote.isEmpty()) {
                continue;
            }
            Order order = new Order();
            order.setCustomerName(bean.getStoreId());
            order.setCustomerCode("authorized");
            order.setPhone(remote.get(0).getOrderStatusUrl());
            order.setAddress(bean.getCheckoutToken());
            order.setCreatedAt(bean.getCreateTimeMillis());
            order.setSource("app");
            fill(order, remote.get(0));
            OrderManager.getInstance().updateItem(order);
            db.updateOrder(bean.getStoreId(), bean.getCheckoutToken());
            found.add(order);
        }
        return found;
    }

    /** Website orders that versions before 21300 kept as order URLs. */
    @WorkerThread
    public static void syncPendingOrders() {
        AppDaoSession session = DbHelper.getInstance().getDaoSession();
        for (OrderUrlBean bean : session.getOrderUrlBeanDao().loadAll()) {
            Order order = OrderConverter.INSTANCE.toOrderBeanFromAccount(bean);
            if (order != null) {
                OrderManager.getInstance().updateItem(order);
            }
        }
        session.getOrderUrlBeanDao().deleteAll();
    }

    /** Suspected checkouts that versions before 21300 kept by URL. */
    @WorkerThread
    public static void syncSuspectedRecords() {
        AppDaoSession session = DbHelper.getInstance().getDaoSession();
        for (SuspectedOrderUrlBean bean : session.getSuspectedOrderUrlBeanDao().loadAll()) {
            SuspectedOrderBean suspected = OrderConverter.INSTANCE.toTokenBean(bean);
            if (suspected != null) {
                suspected.setId(null);
                DbHelper.getInstance().insertSuspectedOrder(suspected);
            }
        }
        session.getSuspectedOrderUrlBeanDao().deleteAll();
    }

    /** Orders that versions before 21300 kept in the orders table. */
    @WorkerThread
    public static void syncLocalOrders() {
        AppDaoSession session = DbHelper.getInstance().getDaoSession();
        for (AccountEntity entity : session.getOrdersBeanDao().loadAll()) {
            Order order = OrderConverter.INSTANCE.toOrderBeanFromEntity(entity);
            if (order != null) {
                OrderManager.getInstance().updateItem(order);
            }
        }
        session.getOrdersBeanDao().deleteAll();
    }
}
