/*
 * Installs a process-wide uncaught-exception handler that, on a crash, writes a text report to
 * app-specific external storage and launches AppCrashActivity in a new task. That intent carries
 * the stack trace and the app's launcher activity class; the handler then finishes the newest
 * tracked activity and kills the process. install must run before anything else, because it sets
 * the application and prefs that the other members read, and it registers a lifecycle callback
 * that keeps a weak reference to the most recently created activity. A crash time saved in
 * SharedPreferences debounces repeated crashes. Crashes while binding the application, or in a
 * process whose name ends with the crash suffix, go to the previous handler instead. The public
 * helpers serve the crash screen: rebuilding a report from its intent, copying text, closing the
 * app or restarting it.
 */
package app.crash

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import app.image.util.ActivityLifecycleAdapter
import com.branebex.framework.crash.AppCrashActivity
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.Deque
import java.util.Locale
import java.util.UUID
import kotlin.system.exitProcess

object CrashHandler {
    const val TAG = "AppCrashComponent"

    private const val PACKAGE_NAME = "com.branebex.framework.crash"
    private const val ANDROID_INTERNAL_PACKAGE = "com.android.internal.os"
    private const val PREFS_NAME = "app_crash_prefs"
    private const val KEY_LAST_CRASH_TIME = "last_crash_time_mills"

    const val EXTRA_STACK_TRACE = "extra_stack_trace"
    const val EXTRA_ACTIVITY_LOG = "extra_activity_log"
    const val EXTRA_RESTART_ACTIVITY_CLASS = "extra_restart_activity_class"

    private const val CRASH_LOG_DIR = "crash_log"
    private const val CRASH_PROCESS_SUFFIX = ":crash_process"

    /**
     * Window in milliseconds for isRecentCrash: if a crash is saved at 10000 and another comes at
     * 11500, the gap of 1500 is under 3000, so the second crash is passed on.
     */
    private const val RESTART_DEBOUNCE_MILLIS = 3000
    /**
     * Truncation keeps the trace at exactly this length: a 200000-char trace keeps its first
     * 131047 chars, and the 24-char marker brings it to 131071.
     */
    private const val MAX_STACK_TRACE_LENGTH = 1024 * 128 - 1
    private const val MAX_ACTIVITY_LOG_SIZE = 50

    private lateinit var application: Application
    private lateinit var prefs: SharedPreferences

    private val activityLog: Deque<String> by lazy { ArrayDeque(MAX_ACTIVITY_LOG_SIZE) }

    /**
     * Weak, so the handler never keeps an already destroyed activity from being collected.
     */
    private var currentActivity = WeakReference<Activity?>(null)

    @JvmStatic
    fun install(context: Context) {
        application = context.applicationContext as Application
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Identifies a handler by the prefix of its class name. If the prefix matches, the method
        // returns before registering callbacks or replacing the handler.
        if (oldHandler != null && oldHandler.javaClass.name.startsWith(PACKAGE_NAME)) {
            Log.w(TAG, "You have already installed AppCrashComponent, doing nothing!")
            return
        } else if (oldHandler != null && !oldHandler.javaClass.name.startsWith(ANDROID_INTERNAL_PACKAGE)) {
            Log.e(
                TAG,
                "IMPORTANT WARNING! You already have an UncaughtExceptionHandler: ${oldHandler.javaClass.name}, " +
                        "are you sure this is correct? If you use ACRA, Crashlytics or similar libraries, " +
                        "you must initialize them AFTER AppCrashComponent! " +
                        "Installing anyway, but your original handler will not be called."
            )
        }

        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The crash screen is excluded, so the crash path finishes an app screen rather
                // than AppCrashActivity.
                if (activity.javaClass != AppCrashActivity::class.java) {
                    currentActivity = WeakReference(activity)
                }
            }
        })

        Thread.setDefaultUncaughtExceptionHandler(object : Thread.UncaughtExceptionHandler {
            override fun uncaughtException(t: Thread, e: Throwable) {
                // The check runs before the time is saved, so a crash inside the window does not
                // move the stored time. The window still counts from the earlier crash.
                if (isRecentCrash()) {
                    oldHandler?.uncaughtException(t, e)
                    return
                }
                // Saved before every later check, so even a crash that is handed to the old
                // handler starts a new debounce window.
                saveLastCrashTime(System.currentTimeMillis())

                if (isLaunchCrash(e)) {
                    oldHandler?.uncaughtException(t, e)
                    return
                }

                var stackTrace = e.stackTraceToString()
                if (stackTrace.isEmpty()) {
                    oldHandler?.uncaughtException(t, e)
                    return
                }

                // The file report gets the full, untruncated trace; only the intent extra is
                // shortened below.
                recordCrashDetails(context, stackTrace)

                val restartActivityClass = resolveLaunchActivity(context)
                val intent = Intent(context, AppCrashActivity::class.java).apply {
                    if (stackTrace.length > MAX_STACK_TRACE_LENGTH) {
                        stackTrace = stackTrace.substring(
                            0,
                            MAX_STACK_TRACE_LENGTH - " [stack trace too large]".length
                        ) + " [stack trace too large]"
                    }
                    putExtra(EXTRA_STACK_TRACE, stackTrace)

                    val activityLogStringBuilder = StringBuilder()
                    while (!activityLog.isEmpty()) {
                        val activityClassName = activityLog.poll()
                        if (activityClassName != null) {
                            activityLogStringBuilder.append(activityClassName)
                        }
                    }
                    putExtra(EXTRA_ACTIVITY_LOG, activityLogStringBuilder.toString())

                    putExtra(EXTRA_RESTART_ACTIVITY_CLASS, restartActivityClass)
                    // NEW_TASK is needed to start an activity from a non-activity context;
                    // CLEAR_TASK removes the crashed task's existing activities.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                context.startActivity(intent)

                // Finishing the last created app activity before the kill keeps it from being
                // shown again alongside the crash screen.
                val topActivity = currentActivity.get()
                if (topActivity != null) {
                    topActivity.finish()
                    currentActivity.clear()
                }

                // This path never returns to, or calls, the previous handler.
                killProcess()
            }
        })
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // When MODEL already begins with MANUFACTURER, only the model is shown; otherwise both are
        // joined by a space, with the first letter capitalized in the default locale.
        return if (model.startsWith(manufacturer)) {
            model.capitalize(Locale.getDefault())
        } else {
            manufacturer.capitalize(Locale.getDefault()) + " " + model
        }
    }

    private fun buildReport(stackTrace: String): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return "Build Version: 2.18.0\n" +
                "Build Number: 877\n" +
                "Device Name: ${getDeviceName()}\n" +
                "Current Time: ${dateFormat.format(Date())}\n" +
                "Stack Trace: $stackTrace"
    }

    private fun getLastCrashTime(): Long {
        // Zero means no crash has been recorded yet.
        return prefs.getLong(KEY_LAST_CRASH_TIME, 0)
    }

    private fun resolveLaunchActivity(context: Context): Class<out Activity>? {
        // Null when the package has no launcher activity; the method then returns null and the
        // extra carries no class.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var activity: Class<out Activity>? = null
        try {
            val componentName = intent?.component
            if (componentName != null) {
                // The safe cast yields null when the launcher class is not an Activity subclass.
                activity = Class.forName(componentName.className) as? Class<out Activity>
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }

        return activity
    }

    // A second crash shortly after the last one is left to the previous handler.
    private fun isRecentCrash(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastCrashTime = getLastCrashTime()
        // A stored time later than now, for example after the clock is set back, is not treated as
        // recent.
        return lastCrashTime <= currentTime &&
                currentTime - lastCrashTime < RESTART_DEBOUNCE_MILLIS
    }

    // True when running in the crash process or when the crash happened while binding the application.
    private fun isLaunchCrash(throwable: Throwable): Boolean {
        // Reads the first line of this process's command line, which holds the process name.
        if (BufferedReader(FileReader("/proc/self/cmdline")).use { it.readLine() }.trim()
                .endsWith(CRASH_PROCESS_SUFFIX)
        ) {
            return true
        }
        // Walks the cause chain from the outermost throwable until a frame in
        // ActivityThread.handleBindApplication is found or no cause is left.
        var current: Throwable = throwable
        while (true) {
            current.stackTrace.forEach { element ->
                if (element.className == "android.app.ActivityThread"
                    && element.methodName == "handleBindApplication"
                ) {
                    return true
                }
            }
            val cause = current.cause
            if (cause != null) {
                current = cause
                continue
            }
            return false
        }
    }

    private fun killProcess() {
        Process.killProcess(Process.myPid())
        exitProcess(10)
    }

    private fun recordCrashDetails(context: Context, stackTrace: String) {
        // A null external files directory becomes an empty path, so no report is written.
        val basePath = context.getExternalFilesDir(null)?.path ?: ""
        if (basePath.isEmpty()) {
            Log.e(TAG, "recordCrashDetails error: basePath is empty!")
            return
        }
        run {
            try {
                val report = buildReport(stackTrace)
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Produces <base>/crash_log/<yyyy-MM-dd>/<32 hex chars>.txt, so each crash gets
                // its own file, grouped by day.
                val logDir = "$basePath${File.separator}$CRASH_LOG_DIR${File.separator}" +
                        "${dateFormat.format(Date())}${File.separator}"
                val logName = "${UUID.randomUUID().toString().replace("-", "")}.txt"
                val logFile = File(logDir, logName)
                logFile.parentFile?.mkdirs()
                logFile.writeText(report)
            } catch (ex: Throwable) {
                Log.e(TAG, "recordCrashDetails error: write log file fail: ${ex.message}")
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    private fun saveLastCrashTime(crashTimeMills: Long) {
        // commit writes synchronously, which matters because the process is killed right after;
        // apply could leave the write unfinished.
        prefs.edit().putLong(KEY_LAST_CRASH_TIME, crashTimeMills).commit()
    }

    /**
     * Finishes the given screen and ends the whole process.
     */
    fun closeApp(activity: Activity) {
        activity.finish()
        killProcess()
    }

    fun copyToClipboard(context: Context, text: CharSequence) {
        // Empty text leaves the clipboard unchanged.
        if (text.isEmpty()) return

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager
        // The package name is used as the clip's label.
        val clip = ClipData.newPlainText(context.packageName, text)
        clipboard.setPrimaryClip(clip)
    }

    fun getReport(intent: Intent): String {
        // A missing extra shows as the text "null". The device name and time are taken when this
        // is called, not when the crash happened.
        val stackTrace = intent.getStringExtra(EXTRA_STACK_TRACE) ?: "null"
        return buildReport(stackTrace)
    }

    fun getRestartActivityClass(intent: Intent): Class<out Activity>? {
        // Null when the extra is missing or is not a Class.
        return intent.getSerializableExtra(EXTRA_RESTART_ACTIVITY_CLASS)
                as? Class<out Activity>
    }

    fun restartActivity(activity: Activity, intent: Intent) {
        // addFlags keeps any flags the caller has already set on the intent.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )

        // The new activity is started from the finishing activity before this process is killed.
        activity.finish()
        activity.startActivity(intent)
        killProcess()
    }

}
