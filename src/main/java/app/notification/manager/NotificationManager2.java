/*
 * Keeps each store's push-notification opt-in in step between Firebase Cloud Messaging topics and
 * a local StoreState record. subscribeTopic subscribes to or unsubscribes from the topic named by
 * the store ID, then saves the requested state through a background task, marked pending when
 * Firebase reports failure. openNotificationIfNeeded reads that record and either subscribes by
 * default or retries a pending request. loadNotificationData reports the stored opt-in to a
 * callback. Callers reach one shared instance through getInstance.
 */
package app.notification.manager;

import android.text.TextUtils;

import app.log.ALog;
import app.task.core.AbstractTask;
import app.task.core.TaskBuilder;
import app.db.bean.StoreState;
import app.mvp.view.ManagerHolder;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class NotificationManager2 extends ManagerHolder {
   
    public static NotificationManager2 getInstance() {
        return SingletonHolder.getInstance();
    }
 
    /**
     * An empty storeId returns at once, and the callback is never invoked.
     */
    public void loadNotificationData(String storeId, ResultCallback callback) {
        if (TextUtils.isEmpty(storeId)) {
            return;
        }
        //  通过storeId, 从数据库查询
        TaskBuilder.createDefault(new AbstractTask<Boolean>("initNotificationData") {
            @Override
            public void doWork() {
                StoreState state = getDataRepository().queryStoreState(storeId);
                if (state == null) {
                    //  表示, 该商铺从来没有订阅过
                    postResult(null);
                } else {
                    postResult(state.isEnabled());
                }
            }
        }).onSuccess(result -> {
            if (callback == null) {
                return;
            }
            // A null result means no row exists for the store, which is reported as notifications
            // off.
            if (result == null) {
                callback.onResult(false);
            } else {
                callback.onResult((Boolean) result);
            }

        }).priority(0).execute();
    }

    /**
     * Receives false both when the store opted out and when it has no saved state.
     */
    public interface ResultCallback {
        void onResult(boolean isNotificationOpen);
    }


    /**
     * The store ID is used directly as the topic name: true subscribes and false unsubscribes.
     */
    public void subscribeTopic(String storeId,boolean shouldOpenImmediately) {
        if (TextUtils.isEmpty(storeId)) {
            return;
        }

        Task<Void> task;
        if (shouldOpenImmediately) {
            task = FirebaseMessaging.getInstance().subscribeToTopic(storeId);
        } else {
            task = FirebaseMessaging.getInstance().unsubscribeFromTopic(storeId);
        }
        // Firebase runs these listeners on the main thread, and updateNotificationDb hands the
        // save to a task instead of writing here.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                ALog.debug("店铺id：" + storeId + "，订阅成功");
                // Saved as not pending, so openNotificationIfNeeded will skip this store on its
                // next call.
                updateNotificationDb(storeId, shouldOpenImmediately, false);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                //  失败时保存请求的状态, 并标记为待处理
                updateNotificationDb(storeId, shouldOpenImmediately, true);
                ALog.fatal(e);
                ALog.fatal("店铺id：" + storeId + "，订阅失败");
            }
        });
    }

    private void updateNotificationDb(String storeId, boolean enabled, boolean isPending) {
        TaskBuilder.createDefault(new AbstractTask("updateNotificationDb") {
            @Override
            public void doWork() {
                getDataRepository().saveStoreState(storeId, enabled, isPending);
            }
        }).priority(0).execute();
    }


    public void openNotificationIfNeeded(String launchShopId) {
        if (TextUtils.isEmpty(launchShopId)) {
            return;
        }

        // This one store ID is never subscribed or retried automatically.
        if (launchShopId.equals("examplestore88888888888888888888")) {
            return;
        }

        TaskBuilder.createDefault(new AbstractTask("openNotificationIfNeed") {
            @Override
            public void doWork() {
                StoreState state = getDataRepository().queryStoreState(launchShopId);
                // A missing or invalid row is treated as a first launch for the store and
                // subscribes it.
                if (state == null || !state.isValid()) {
                    //  就是默认订阅的例子
                    subscribeTopic(launchShopId, true);
                } else {
                    boolean isOpen = state.isEnabled();
                    boolean isPending = state.isPending();
                    // Only a request that failed earlier is retried, and it repeats the stored
                    // enabled value. For example, a failed unsubscribe saved as enabled=false,
                    // pending=true makes this call unsubscribe again.
                    if (!isPending) {
                        return;
                    }
                    subscribeTopic(launchShopId, isOpen);
                }

            }
        }).execute();

    }

    /**
     * The instance is built when the holder class is first used, giving one manager for the whole
     * process.
     */
    public static final class SingletonHolder {
        public static final NotificationManager2 INSTANCE = new NotificationManager2();

        public static NotificationManager2 getInstance() {
            return INSTANCE;
        }
    }

}
