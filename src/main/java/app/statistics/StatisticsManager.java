/*
 * Sends statistics events to the server through a single shared instance. trackEvent stamps the
 * type and action names with a time and hands off to sendEvent, which wraps the properties in a
 * one-element batch and posts it through ApiClient on the IO dispatcher. The call returns at once;
 * the outcome, error or success, is only logged, and formatData turns the property map into JSON
 * for the log line.
 */
package app.statistics;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiClient;
import app.events.EventBatch;
import app.events.EventMeta;
import app.events.EventResult;
import app.log.ALog;
import app.task.pool.TaskPools;
import api.response.RepoObserver;
import app.shared.lib.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StatisticsManager {

    /**
     * Returns the instance built when InstanceHolder is first loaded, so every caller shares one
     * object.
     */
    public static StatisticsManager getInstance() {
        return StatisticsManager.InstanceHolder.getInstance();
    }

    public void sendEvent(EventMeta meta, Map<String, String> data) {
        // A null meta or a null or empty map drops the event silently, with no log and no request.
        if (meta == null || data == null || data.isEmpty()) return;
        List<EventBatch> beans = new ArrayList<>();
        beans.add(EventBatch.create(meta, data));
        ApiClient.getInstance()
                .sendEvents(beans)
                .subscribeOn(TaskPools.getIoDispatcher())
                .subscribe(new RepoObserver<EventResult>() {
                    @Override
                    public boolean handleServerError(int httpStatus, int errCode, @NonNull String errMsg) {
                        ALog.error("statisticsEvent error meta: " + meta.toString()
                                + ", data: " + formatData(data), errCode);
                        return true;
                    }

                    @Override
                    public void showError(@NonNull Throwable throwable) {
                        ALog.error("statisticsEvent exception meta: " + meta.toString()
                                + ", data: " + formatData(data), throwable);
                    }

                    @Override
                    public void onSuccess(@Nullable EventResult result) {
                        ALog.debug("statisticsEvent success meta: " + meta.toString()
                                + ", data: " + formatData(data), result == null ? "" : result.toString());
                    }
                });
    }

    @NonNull
    public static String formatData(Map<String, String> data) {
        if (data == null) return "";
        String json = JsonUtil.toJson(data);
        if (!TextUtils.isEmpty(json)) return json;
        return "";
    }

    public void trackEvent(String typeName, String actionName,
                           Map<String, String> properties) {
        if (TextUtils.isEmpty(typeName)
                || TextUtils.isEmpty(actionName)
                || properties == null || properties.isEmpty())
            return;
        // The timestamp comes from VisitTracker.currentTimeNanos and is taken when trackEvent
        // runs, not when the request is sent.
        EventMeta eventMeta = new EventMeta(typeName, actionName, VisitTracker.currentTimeNanos());
        sendEvent(eventMeta, properties);
    }

    public static class InstanceHolder {
        public static final StatisticsManager INSTANCE = new StatisticsManager();

        public static StatisticsManager getInstance() {
            return INSTANCE;
        }
    }
}
