/*
 * Carries task notifications from any thread to listeners on the main looper. A combined
 * TaskListener, when set, takes precedence over each matching single-purpose listener. The
 * finished flag gates every notification: success and error set it atomically so only the first
 * terminal outcome is posted, and reset sets it, cancels this dispatcher's pending posts and drops
 * all listeners.
 */
package app.task.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.devconfig.DebugConfig;
import app.image.util.MainThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 主线程Task回调分发实现
 */
public class MainThreadDispatcher<T> implements TaskListener<T> {
    public TaskListener<T> taskListener;
    public ResultListener<String> errorListener;
    public ResultListener<T> successListener;
    public VoidCallback cancelListener;
    public VoidCallback startListener;
    public ProgressListener progressListener;
    /**
     * Set by success, error or reset and never cleared, so a dispatcher delivers at most one
     * terminal outcome.
     */
    public volatile AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Bound to the main looper; removing its messages in reset touches only this dispatcher's
     * posts.
     */
    public Handler handler;

    public MainThreadDispatcher() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void onStop() {
        if (finished.get()) {
            return;
        }
        // On the main thread the stop notice is delivered at once instead of queued.
        if (MainThreadUtils.isMainThread()) {
            if (taskListener != null) {
                taskListener.onStop();
            } else if (cancelListener != null) {
                cancelListener.call();
            }
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (taskListener != null) {
                    taskListener.onStop();
                } else if (cancelListener != null) {
                    cancelListener.call();
                }
            }
        });
    }

    public void onStart() {
        if (finished.get()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (taskListener != null) {
                    taskListener.onStart();
                } else if (startListener != null) {
                    startListener.call();
                }
            }
        });
    }

    public void onSuccess(final T result) {
        // compareAndSet lets exactly one of onSuccess and onError win; a second terminal call from
        // any thread returns here.
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (taskListener != null) {
                    taskListener.onSuccess(result);
                } else if (successListener != null) {
                    successListener.onResult(result);
                }
                // After delivery the listeners are released and any posts still queued for this
                // dispatcher are dropped.
                reset();
            }
        });
    }

    public void onProgress(final int current, final int max) {
        if (finished.get()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (taskListener != null) {
                    taskListener.onProgress(current, max);
                } else if (progressListener != null) {
                    progressListener.onProgress(current, max);
                }
            }
        });
    }

    public void onError(final String err, final Throwable e) {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (taskListener != null) {
                    taskListener.onError(err, e);
                } else if (errorListener != null) {
                    errorListener.onResult(err);
                } else if (DebugConfig.initialized) {
                    if (e != null) {
                        throw new RuntimeException("错误未捕获:" + Log.getStackTraceString(e));
                    }
                    throw new RuntimeException("错误未捕获:" + err);
                }
                reset();
            }
        });
    }

    public void reset() {
        // Setting finished first makes later start, progress, stop and outcome calls return
        // without posting.
        finished.set(true);
        handler.removeCallbacksAndMessages(null);
        taskListener = null;
        startListener = null;
        cancelListener = null;
        progressListener = null;
        successListener = null;
        errorListener = null;
    }

    public void setErrorListener(ResultListener<String> errorListener) {
        this.errorListener = errorListener;
    }

    public void setSuccessListener(ResultListener<T> successListener) {
        this.successListener = successListener;
    }

    public void setTaskListener(TaskListener<T> taskListener) {
        this.taskListener = taskListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setStartListener(VoidCallback startListener) {
        this.startListener = startListener;
    }

    public void setCancelListener(VoidCallback cancelListener) {
        this.cancelListener = cancelListener;
    }
}
