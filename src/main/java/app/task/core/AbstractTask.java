/*
 * Runs a one-shot background job through a state machine and reports its outcome to UI listeners.
 * A caller binds the task to a fragment, activity or application lifecycle, sets listeners that
 * are gathered in a lazily created MainThreadDispatcher, then calls start, which registers the
 * lifecycle callbacks and schedules workerRunnable on a TaskExecutor pool or runs it inline. The
 * runnable moves the TaskStateMachine from READY to STARTED, calls the subclass's doWork, then
 * posts a result, an error or a stop completion. cancel and the lifecycle onStop ask the state
 * machine to stop, and terminal posts detach the lifecycle callbacks when their state change
 * succeeds.
 */
package app.task.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.devconfig.DebugConfig;
import app.log.ALog;
import app.task.pool.BaseRunnable;
import app.task.pool.TaskExecutor;
import app.task.pool.TaskPools;
import app.lifecycle2.LifecycleCallbacks;
import app.lifecycle2.LifecycleListener;
import app.lifecycle2.LifecycleManager;
import app.queue.PriorityLevels;

import androidx.annotation.Nullable;

/**
 * Task抽象类:实现任务流程管理
 *
 * 默认无绑定
 */
public abstract class AbstractTask<T> {
    public final static String TAG = "AbsTask";

    /**
     * Null until one of the bind methods runs; start and the post methods call into it, so a task
     * must be bound before start.
     */
    public LifecycleListener lifecycle;
    public LifecycleCallbacks lifecycleListener;
    /**
     * Created by the first listener setter or by postError; stays null if neither runs, so every
     * notification path checks it.
     */
    public MainThreadDispatcher<T> dispatcher;
    public TaskExecutor executor;
    public BaseRunnable workerRunnable;
    public TaskStateMachine state;
    public String taskName;
    // 用于报告执行耗时
    public long startTime;

    public AbstractTask(String taskName) {
        lifecycleListener = new LifecycleCallbacks() {
            @Override
            public synchronized void onStart() {
            }

            @Override
            public void onStop() {
                // 优先级低于25的任务不随生命周期停止
                if (workerRunnable.getPriority() < 25) {
                    return;
                }
                // The result of removing the runnable from the pool (true whenever
                // TaskPools.enabled) gates the log and the UI stop notice below.
                boolean unschedule = unschedule();
                // Running doWork cannot be interrupted, so only a stop request is recorded and
                // runTask finishes it through postComplete; a task still queued in READY goes
                // straight to STOPPED_RUNNING.
                if (state.isStarted()) {
                    state.requestState(TaskStateMachine.REQUEST_STOP_RUNNING);
                } else {
                    state.tryUpdateState(TaskStateMachine.STATE_STOPPED_RUNNING);
                }
                if (unschedule) {
                    ALog.debug(TAG, "onStop by LifecycleListener : "
                            + workerRunnable.toString());
                }
                if (unschedule && dispatcher != null) {
                    // 主动通知UI取消状态
                    dispatcher.onStop();
                }
            }

            @Override
            public void onDestroy() {
                // Resetting marks the dispatcher finished and drops its listeners and pending
                // posts, so no callback reaches a destroyed screen.
                if (dispatcher != null) {
                    dispatcher.reset();
                }
            }
        };
        this.taskName = taskName;
        state = new TaskStateMachine();
        // The runnable delegates to runTask; its priority is the value setPriority writes and the
        // onStop check above reads.
        workerRunnable = new BaseRunnable(this.taskName) {
            @Override
            public void execute() {
                runTask();
            }
        };
    }

    /**
     * 在子线程中执行doWork，用于执行操作，读取文件，网络请求等操作， 需要注意不能在doWork中更新UI等操作
     */
    public abstract void doWork();

    /**
     * 绑定到context,Application级别的绑定
     */
    public void bindToContext(Context context) {
        lifecycle = LifecycleManager.getInstance().getApplicationLifecycle(
                context);
    }

    /**
     * 绑定到context,Activity级别的绑定
     */
    public void bindToActivity(androidx.appcompat.app.AppCompatActivity activity) {

        // Rebinding only logs an error; the new lifecycle still replaces the old one.
        if (lifecycle != null) {
            ALog.error(TAG, "with activity error.[The task has been bound.]");
        }
        lifecycle = LifecycleManager.getInstance().getActivityLifecycle(
                activity);
    }

    /**
     * 绑定到context,fragment级别的绑定
     */
    public void bindToFragment(Fragment fragment) {
        if (lifecycle != null) {
            ALog.error(TAG, "with fragment error.[The task has been bound.]");
        }
        lifecycle = LifecycleManager.getInstance()
                .getFragmentLifecycle(fragment);
    }

    private void ensureDispatcher() {
        if (dispatcher == null) {
            dispatcher = new MainThreadDispatcher<T>();
        }
    }

    public void setTaskListener(TaskListener<T> taskListener) {
        ensureDispatcher();
        dispatcher.setTaskListener(taskListener);
    }

    public void setOnErrorListener(ResultListener<String> onErrorListener) {
        ensureDispatcher();
        dispatcher.setErrorListener(onErrorListener);
    }

    public void setOnSuccessListener(ResultListener<T> onSuccessListener) {
        ensureDispatcher();
        dispatcher.setSuccessListener(onSuccessListener);
    }

    public void setProgressListener(ProgressListener progressListener) {
        ensureDispatcher();
        dispatcher.setProgressListener(progressListener);
    }

    public void setOnStartListener(VoidCallback onStartListener) {
        ensureDispatcher();
        dispatcher.setStartListener(onStartListener);
    }

    public void setOnCancelListener(VoidCallback onCancelListener) {
        ensureDispatcher();
        dispatcher.setCancelListener(onCancelListener);
    }

    // 设置线程优先级
    public void setPriority(int priority) {
        // Out-of-range values are clamped by PriorityLevels before they reach the runnable.
        priority = PriorityLevels.clampPriority(priority);
        workerRunnable.setPriority(priority);
    }

    // 设置线程池
    public void setExecutor(TaskExecutor executor) {
        this.executor = executor;
    }

    // 取消任务
    public synchronized void cancel() {
        // Example: cancel during doWork sets reqState to REQUEST_STOP, doWork runs on, and
        // postComplete later moves to STOPPED and sends onStop; cancel while still queued in READY
        // moves straight to STOPPED, so a runnable that still runs fails its READY to STARTED step
        // and does nothing.
        unschedule();
        if (state.isStarted()) {
            state.requestState(TaskStateMachine.REQUEST_STOP);
        } else if (state.tryUpdateState(TaskStateMachine.STATE_STOPPED)) {
            lifecycle.removeListener(lifecycleListener);
        }
    }

    // 开始执行
    public void start() {
        // Callbacks are registered before scheduling so a lifecycle stop can reach the task even
        // when it runs inline.
        lifecycle.addListener(lifecycleListener);
        schedule();
    }

    // 是否正在取消
    public boolean isStopping() {
        return state.isStopRequested();
    }

    private void runTask() {
        try {
            // Only a task still in READY enters doWork; one stopped or cancelled while queued
            // skips to the finally block.
            if (state.tryUpdateState(TaskStateMachine.STATE_STARTED)) {
                postStart();
                doWork();
                if (isStopping()) {
                    // 即使被取消，任务也进入到doWork流程，同时已经发送过通知，
                    // 需要结束并回收当前状态机，而不是销毁
                    postComplete();
                } else {
                    // This null result is a fallback: if doWork already called postResult with a
                    // value, the state is FINISHED and this call changes nothing, so the real
                    // result is the one delivered.
                    postResult(null);
                }
            }
        } catch (Throwable e) {
            ALog.error(TAG, "doInBackground exception [" + taskName + "] :" + e);
            // An error is delivered only if the state is still READY or STARTED.
            postError(e.getMessage(), e);
        } finally {
            // Marks the normal end; it fails harmlessly when postResult, postError or postComplete
            // already moved the state, and startTime from schedule gives the elapsed time logged
            // below.
            state.tryUpdateState(TaskStateMachine.STATE_FINISHED);
            long useTime = System.currentTimeMillis() - startTime;
            ALog.debug(TAG, "run exit [" + taskName + "] use time : [" + useTime + "]");
        }
    }

    private synchronized void schedule() {
        startTime = System.currentTimeMillis();
        ALog.debug(TAG, "schedule " + taskName);
        // READY is reached only from INIT or a stopped state with no pending request, so a second
        // start on a running or finished task lands in the else branch.
        if (state.tryUpdateState(TaskStateMachine.STATE_READY)) {
            if (TaskPools.enabled) {
                // With TaskPools.enabled the runnable is run on the calling thread instead of a
                // pool.
                workerRunnable.run();
            } else {
                if (executor == null) {
                    executor = TaskPools.getDefaultPool();
                }
                executor.getExecutor().execute(workerRunnable);
            }
        } else {
            ALog.error(TAG, "schedule error : The task can only executed once!!!");
            // When DebugConfig.initialized is set a repeated start throws; otherwise it is only
            // logged.
            if (DebugConfig.initialized) {
                throw new RuntimeException("The task can only executed once!!!");
            }
        }
    }

    private synchronized boolean unschedule() {
        if (TaskPools.enabled) {
            return true;
        } else {
            if (executor == null) {
                return false;
            }
            ALog.debug(TAG, "unSchedule " + taskName);
            // Reports what the pool's remove says about taking workerRunnable out of its queue.
            return executor.getExecutor().remove(workerRunnable);
        }
    }

    private void postStart() {
        if (state.isStarted()) {
            if (dispatcher != null) {
                dispatcher.onStart();
            }
        } else {
            ALog.debug(TAG, "postStart failed. curState is not started.");
        }
    }

    private void postComplete() {
        // finishStop turns the pending request into STOPPED or STOPPED_RUNNING and returns false
        // only if a restart was rejected meanwhile, in which case the state goes back to INIT and
        // no stop notice or unbinding happens.
        if (state.finishStop()) {
            if (dispatcher != null) {
                dispatcher.onStop();
            }
            lifecycle.removeListener(lifecycleListener);
            unschedule();
        }
    }

    public void postError(String msg, Throwable e) {
        // The dispatcher exists here even without listeners, so with none set and
        // DebugConfig.initialized the error is rethrown on the main thread.
        ensureDispatcher();
        // ERROR is accepted only from READY or STARTED, so an error after a result or stop is not
        // delivered; unschedule still runs either way.
        if (state.tryUpdateState(TaskStateMachine.STATE_ERROR)) {
            if (dispatcher != null) {
                dispatcher.onError(msg, e);
            }
            lifecycle.removeListener(lifecycleListener);
        }
        unschedule();
    }

    public void postProgress(int current, int max) {
        // Calls made while doWork runs reach the UI; calls before or after are only logged.
        if (state.isStarted()) {
            if (dispatcher != null) {
                dispatcher.onProgress(current, max);
            }
        } else {
            ALog.debug(TAG, "postProgress failed. curState is not started.");
        }
    }

    public void postResult(@Nullable T result) {
        // Only the first move from STARTED to FINISHED delivers a result; a later call, including
        // runTask's call with null, is ignored.
        if (state.tryUpdateState(TaskStateMachine.STATE_FINISHED)) {
            if (dispatcher != null) {
                dispatcher.onSuccess(result);
            }
            lifecycle.removeListener(lifecycleListener);
        }
        unschedule();
    }
}
