/*
 * Process-level helpers: clipboard copy through the application context, the current process name
 * found by matching its pid, connectivity and launched-from-history checks, and an app restart.
 * restartApp starts RestartService with the package name and a delay, opens the splash screen,
 * then kills the current process. The service reads those extras and, after the delay, starts the
 * package's launch intent and stops itself.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.branebex.shopping.views.splash.SplashActivity;

import app.base.BaseApplication;
import app.image.util.CollectionUtils;
import com.blankj.utilcode.util.NetworkUtils;

import java.util.List;

public class AppUtils {

    public static void copyToClipboard(CharSequence globalText) {
        copyToClipboardWithLabel(null, globalText);
    }

    public static void copyToClipboardWithLabel(CharSequence label, CharSequence globalText) {
        // Null or empty text does nothing, so the existing clipboard content stays as it was.
        if (!TextUtils.isEmpty(globalText)) {
            Context context = BaseApplication.getInstance();
            // With no label given, the package name becomes the clip label.
            if (TextUtils.isEmpty(label)) {
                label = context.getPackageName();
            }
            ClipboardManager cmb = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(label, globalText));
        }
    }

    public static String getProcessName(Application application) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) application.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Both early exits return an empty name, which isMainProcess then compares with the
        // package name and reports as false.
        if (manager == null) {
            return "";
        }
        List<ActivityManager.RunningAppProcessInfo> runningApps = manager.getRunningAppProcesses();
        if (CollectionUtils.isCollectionEmpty(runningApps)) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo != null && procInfo.pid == pid) {
                processName = procInfo.processName;
            }
        }

        return processName;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable() {
        return NetworkUtils.isConnected();
    }

    public static boolean isLaunchedFromHistory(@NonNull Intent intent) {
        // Masking keeps only that flag's bit, so the result is true whenever the bit is set,
        // whatever other flags the intent carries.
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
                == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;

    }

    /**
     * 返回的进程包名是否为自己的包名（主进程）
     */
    public static boolean isMainProcess(Application application) {
        // Only a process whose name equals the package name counts as main, so any other name, or
        // the empty result of a failed lookup, gives false.
        return application.getPackageName().equals(getProcessName(application));
    }

    @SuppressLint("Registered")
    public static class RestartService extends Service {

        public Handler handler;
        public String targetPackage;

        public RestartService() {
            // A no-argument Handler binds to the looper of the constructing thread, which for a
            // service is the main thread, so the relaunch runnable runs there.
            handler = new Handler();
        }

        @Override
        public int onStartCommand(final Intent intent, int flags, int startId) {
            if (intent != null) {
                // The extras come from restartApp, which sends 500 ms; an intent without the
                // Delayed extra falls back to 200 ms.
                restartDelay = intent.getLongExtra("Delayed", 200);
                targetPackage = intent.getStringExtra("PackageName");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The package's launch intent opens the app again after the delay, and the
                        // service then stops itself.
                        Intent mStartActivity = getPackageManager()
                                .getLaunchIntentForPackage(targetPackage);
                        startActivity(mStartActivity);
                        stopSelf();
                    }
                }, restartDelay);
            }
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        /**
         * Static, so the last delay read is shared by every instance of the service.
         */
        public static long restartDelay = 200;
    }

    public static void restartApp(Context context) {
        if (context == null) {
            return;
        }
        // The service and the splash activity are both requested before the process is killed,
        // because nothing in this process runs after that.
        Intent intent = new Intent(context, AppUtils.RestartService.class);
        intent.putExtra("PackageName", context.getPackageName());
        intent.putExtra("Delayed", 500L);
        context.startService(intent);
        context.startActivity(new Intent(context, SplashActivity.class));
        // Killing its own pid ends this process at once, so the restart depends on the service and
        // activity requests already handed to the system.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
