/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed token is registered with the backend
 * through DeviceHelper. An incoming message that carries both a data map and a notification part
 * becomes a system notification. The data map's "scheme" value becomes the URI of an Intent to
 * PushSchemeActivity, which is wrapped in a PendingIntent and attached to the notification. The
 * message priority also sets the notification channel's importance on Android O and later.
 */
package com.branebex.shopping.views.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.branebex.shopping.R;
import com.branebex.shopping.views.device.DeviceHelper;
import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.core.app.NotificationCompat;

import app.log.ALog;
import app.image.util.CollectionUtils;
import app.image.util.NullSafe;
import app.image.util.ResourceUtils;
import app.storage.AppInfoPreferences;
import com.blankj.utilcode.util.ImageUtils;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class AfterShipMessagingService extends FirebaseMessagingService {

    /***
     * Push to schema
     */
    private void handleDataPayload(@NonNull RemoteMessage remoteMessage) {
        ALog.debug("Message data payload: " + remoteMessage.getData());

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A message with data but no notification part is dropped here, so a data-only push never
        // shows anything.
        if (notification == null) {
            return;
        }
        Map<String, String> messageMap = remoteMessage.getData();
        if (CollectionUtils.isMapEmpty(messageMap)) {
            return;
        }

        // A null title or body becomes an empty string, which satisfies the @NonNull parameters of
        // showSchemeNotification.
        String title = NullSafe.stringOr(notification.getTitle(), "");
        String body = NullSafe.stringOr(notification.getBody(), "");
        ALog.debug("Message Notification Body: " + body);
        // FCM reports 1 for a high-priority message. The value is passed on unchanged and later
        // decides the channel importance.
        int notificationPriority = remoteMessage.getPriority();

        String clickAction = NullSafe.stringOr(notification.getClickAction(), "");
        ALog.debug("Message Notification clickAction: " + clickAction);

        String collapseKey = NullSafe.stringOr(remoteMessage.getCollapseKey(), "");
        ALog.debug("Message Notification collapseKey: " + collapseKey);

        // 消息的 scheme
        String jumpScheme = NullSafe.stringOr(messageMap.get("scheme"), "");
        ALog.debug("Message Notification scheme: " + jumpScheme);

        showSchemeNotification(title, body, jumpScheme, notificationPriority);
    }

    private void showSchemeNotification(@NonNull String title, @NonNull String body, @NonNull String scheme,
            int priority) {
        Uri uri = Uri.parse(scheme);
        if (uri == null) {
            return;
        }

        // The "jump_source" extra marks the launch as coming from a push. With CLEAR_TOP, if
        // PushSchemeActivity is already running in the task, the activities above it are finished
        // instead of another copy being stacked.
        Intent intent = new Intent(this, PushSchemeActivity.class);
        intent.setData(uri);
        intent.putExtra("jump_source", "JUMP_FROM_PUSH");
        // 如果存在App实例为FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        showNotification(title, body, priority, R.drawable.icon_notification, intent);
    }

    private void showNotification(String title, String body, int priority, int drawableRes,
            Intent intent) {
        // Request code 0 is shared by every push. Android matches pending intents by request code
        // and intent data, including the URI, so FLAG_UPDATE_CURRENT refreshes the extras of a
        // matching one. FLAG_IMMUTABLE supplies the mutability flag that Android 12 and later
        // require.
        PendingIntent pendingIntent = PendingIntent
                .getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = this.getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The small icon is fixed, and drawableRes only supplies the large-icon bitmap.
        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.icon_notification)
                .setColor(ResourceUtils.getColor(R.color.color_f5a551))
                .setLargeIcon(ImageUtils.drawable2Bitmap(ResourceUtils.getDrawable(drawableRes)))
                // 设置通知的标题
                .setContentTitle(title)
                // 设置通知的内容
                .setContentText(body)
                .setAutoCancel(true)
                .setPriority(priority)
                .setWhen(System.currentTimeMillis())
                .setSound(defaultSoundUri)
                .setPriority(priority);

        // 点击通知后跳转activity
        builder.setContentIntent(pendingIntent);

        // Without a NotificationManager, nothing is posted.
        NotificationManager manager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // From Android O every notification needs a channel, so a channel with the builder's
        // channel id is registered on each push before notifying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // OREO后必须加参数
            String channelName = ResourceUtils.getString(R.string.notifications_title_text);
            // Since android Oreo notification channel is needed.
            NotificationChannel channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Priority 1 marks a high-priority message
            int importance = priority == 1
                    ? NotificationManager.IMPORTANCE_HIGH
                    : NotificationManager.IMPORTANCE_DEFAULT;
            // Example: a message with priority 2 or 0 keeps IMPORTANCE_DEFAULT, and only 1 raises
            // the channel to IMPORTANCE_HIGH.
            channel.setImportance(importance);
            manager.createNotificationChannel(channel);
        }
        // Because the id is always 0, each new push replaces the notification currently shown
        // instead of adding another.
        manager.notify(0, builder.build());
    }

    /***
     * Deal Token
     */
    private void registerDeviceToken(String firebaseToken) {
        // With no stored device id, postDevice receives the token alone. Otherwise patchDevice
        // receives the stored id together with the token.
        final String deviceId = AppInfoPreferences.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            DeviceHelper.postDevice(firebaseToken, null);
        } else {
            DeviceHelper.patchDevice(deviceId, firebaseToken, null);
        }
    }

    @Override
    public void onNewToken(@NonNull String firebaseToken) {
        ALog.debug("Refreshed firebaseToken: " + firebaseToken);
        // Firebase calls this when a token is issued or rotated, so the backend receives every new
        // token.
        registerDeviceToken(firebaseToken);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        ALog.debugWithTag(AfterShipMessagingService.class.getSimpleName(),
                "收到firebase信息，Data:" + remoteMessage.getData().toString());

        // Only messages with data are handled. Any exception while building the notification is
        // logged as fatal and does not propagate out of the service callback.
        if (remoteMessage.getData().size() > 0) {
            try {
                handleDataPayload(remoteMessage);
            } catch (Exception e) {
                ALog.fatal(e);
            }
        }
    }
}
