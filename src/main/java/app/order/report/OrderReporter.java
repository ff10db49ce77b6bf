/*
 * Uploads order shipments stored locally but not yet reported, one network call each, and marks
 * each reported on success. startReportOrder guards entry with the shared started flag, gets or
 * creates a device id, then reads unreported records on a background task and streams them through
 * doReportOrder on the parallel dispatcher. When the stream ends, ReportFinishedAction clears
 * started and may post RepeatReportTask, which retries while records remain and retryCount is
 * below MAX_RETRY. The lazy orderDb and apiService fields are created on first use.
 */
package app.order.report;

import app.api.ApiClient;
import order.report.params.OrderReportParams;
import app.orders.model.OrderReportData;
import app.db.DbHelper;
import app.db.bean.order.Shipment;
import app.storage.AppInfoPreferences;
import app.log.ALog;
import app.task.pool.TaskPools;
import app.image.util.TaskRunner;
import app.push.DeviceIdCallback;
import app.util.AppUtils;

import com.branebex.framework.api.repo.Repo;
import com.branebex.shopping.views.device.DeviceHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class OrderReporter {
    /**
     * Blocks a new pass while true; cleared by ReportFinishedAction or by deviceIdCallback.
     */
    public static volatile boolean started = false;
    /**
     * Number of passes in the current run: 1 for a fresh start, incremented per retry;
     * RepeatReportTask compares it with MAX_RETRY.
     */
    public static volatile int retryCount = 1;

    public static final Lazy orderDb = LazyKt.lazy(OrderDbFactory.INSTANCE);
    public static final Lazy apiService = LazyKt.lazy(ApiServiceFactory.INSTANCE);

    public static final int HTTP_CONFLICT = 409;
    public static final int MAX_RETRY = 2;
    /**
     * Used when no device id is stored; both outcomes clear started, because startReportOrder set
     * it before requesting the id, and a new id restarts with a fresh pass.
     */
    public static final DeviceIdCallback deviceIdCallback = new DeviceIdCallback() {
        @Override
        public void onReset() {
            ALog.debug("order", "create deviceId fail");
            OrderReporter.started = false;
        }

        @Override
        public void onDeviceIdChanged(@NotNull String deviceId) {
            ALog.debug("order", "create deviceId success: " + deviceId);
            OrderReporter.started = false;
            startReportOrder$default(false, 1, null);
        }
    };


    private final ApiClient getApiService() {
        return (ApiClient) apiService.getValue();
    }

    private final DbHelper getOrderDb() {
        return (DbHelper) orderDb.getValue();
    }

    private final void repeatReportOrderIfNeed() {
        // Posts RepeatReportTask, which checks these conditions again when it runs, before
        // retrying.
        if (!OrderReporter.started && AppUtils.isNetworkAvailable()) {
            TaskRunner.postSafe(RepeatReportTask.INSTANCE);
        } else {
            ALog.debug("order", "repeatReportOrderIfNeed not allow: isStarted");
        }
    }

    private final void doReportOrder(String deviceId, Shipment orderBean) {
        if (!AppUtils.isNetworkAvailable()) {
            ALog.debug("order", "doReportOrder fail: network not available");
            return;
        }

        try {
            // Params that cannot be built are treated like a success: the record is marked
            // reported without sending a request.
            OrderReportParams params = OrderReportParams.fromBean(deviceId, orderBean);
            if (params == null) {
                ALog.debug("order", "doReportOrder fail: params is null");
                getOrderDb().markReported(orderBean);
            } else {
                // execute() runs the request synchronously on the dispatcher thread handling this
                // record.
                Response<Repo<OrderReportData>> response = getApiService().submitReview(params).execute();
                // HTTP 409 Conflict counts as success, so the record is marked reported; any other
                // failure, or a thrown exception, leaves it unreported for the next pass.
                boolean isSuccess = response.isSuccessful() || response.code() == 409;
                if (!isSuccess) {
                    ALog.debug("order", "doReportOrder fail: repo is not success");
                } else {
                    ALog.debug("order", "doReportOrder success");
                    getOrderDb().markReported(orderBean);
                }
            }
        }
        catch (Throwable e) {
            ALog.debug("order", "doReportOrder exception: " + e.getMessage());
        }
    }

    /**
     * Default-argument entry: bit 1 of mask replaces isRetry with false, as deviceIdCallback does
     * when it passes mask 1.
     */
    public static void startReportOrder$default(boolean isRetry, int mask, Object marker) {
        startReportOrder((mask & 1) != 0 ? false : isRetry);
    }

    @JvmStatic
    public static final void startReportOrder(boolean isRetry) {
        if (!OrderReporter.started && AppUtils.isNetworkAvailable()) {
            OrderReporter.started = true;
            // A retry raises retryCount (1 to 2 after the first pass); a fresh start resets it to
            // 1, which allows one retry again.
            if (isRetry) {
                ++OrderReporter.retryCount;
            } else {
                OrderReporter.retryCount = 1;
            }

            String deviceId = AppInfoPreferences.getDeviceId();
            ALog.debug("order", "startReportOrder deviceId: " + deviceId + ", isRetry: " + isRetry);
            boolean needReset = deviceId == null || deviceId.length() == 0;
            // Without a device id the pass waits for DeviceHelper; deviceIdCallback clears started
            // and, on success, calls this method again.
            if (needReset) {
                DeviceHelper.createDevice(OrderReporter.deviceIdCallback);
            } else {
                TaskRunner.postSafe(new Runnable() {
                    @Override
                    public void run() {
                        this.reportOrders();
                    }

                    private final void reportOrders() {
                        List<Shipment> beanList = OrderReporter.INSTANCE.getOrderDb().getUnreportedOrders();
                        // A null result counts as no records; the stream then completes at once
                        // and doFinally still runs.
                        if (beanList == null) {
                            beanList = CollectionsKt.emptyList();
                        }

                        List<Shipment> list = beanList;
                        ALog.debug("order", "doReportOrder running: " + list.size());
                        // Records are reported one after another on the parallel dispatcher;
                        // doFinally runs after completion or error and ends the pass.
                        Observable.fromIterable(list).subscribeOn(TaskPools.getParallelDispatcher()).doOnNext(new Consumer<Shipment>() {
                            @Override
                            public final void accept(Shipment orderBean) {
                                OrderReporter reporter = OrderReporter.INSTANCE;
                                reporter.doReportOrder(deviceId, orderBean);
                            }
                        }).doFinally(ReportFinishedAction.INSTANCE).subscribe();
                    }
                });
            }
        }
    }

    public static final OrderReporter INSTANCE = new OrderReporter();

    public static final void access$doReportOrder(OrderReporter reporter, String deviceId, Shipment orderBean) {
        reporter.doReportOrder(deviceId, orderBean);
    }

    public static final DbHelper access$getOrderDb(OrderReporter reporter) {
        return reporter.getOrderDb();
    }

    public static final int access$getRetryCount$p(OrderReporter reporter) {
        return retryCount;
    }

    public static final boolean access$getStarted$p(OrderReporter reporter) {
        return started;
    }

    public static final void access$repeatReportOrderIfNeed(OrderReporter reporter) {
        reporter.repeatReportOrderIfNeed();
    }

    public static final void access$setRetryCount$p(OrderReporter reporter, int count) {
        retryCount = count;
    }

    public static final void access$setStarted$p(OrderReporter reporter, boolean value) {
        started = value;
    }

}
