/*
 * Configures an AbstractTask fluently, then binds it to a lifecycle, fixes its priority and starts
 * it. The static factories pick a TaskExecutor pool from TaskPools, and the execute variants build
 * and start in one call. build binds to the fragment if set, else the activity, else the context,
 * which defaults to the application instance, so its final branch throws only if context was set
 * to null.
 */
package app.task.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base.BaseApplication;
import app.task.pool.TaskExecutor;
import app.task.pool.TaskPools;
import app.queue.PriorityLevels;

import androidx.annotation.NonNull;

public class TaskBuilder {
    public Context context;
    public androidx.appcompat.app.AppCompatActivity activity;
    public Fragment fragment;
    public AbstractTask task;
    // 绑定级别: 1 fragment, 2 activity, 3 context
    public int bindType;
    /**
     * -1 means no explicit priority; build then derives one from bindType through PriorityLevels.
     */
    public int priority = -1;

    public TaskBuilder(@NonNull AbstractTask task, TaskExecutor executor) {
        this.context = BaseApplication.getInstance();// default
        this.priority = -1;
        this.bindType = 3;
        this.task = task;
        this.task.setExecutor(executor);
    }

    public static TaskBuilder create(@NonNull AbstractTask task,
                                     @NonNull TaskExecutor executor) {
        TaskBuilder builder = new TaskBuilder(task, executor);
        return builder;
    }

    public static TaskBuilder createDefault(@NonNull AbstractTask task) {
        TaskBuilder builder = new TaskBuilder(task, TaskPools.getDefaultPool());
        return builder;
    }

    public static TaskBuilder createOnPool(@NonNull AbstractTask task) {
        TaskBuilder builder = new TaskBuilder(task,
                TaskPools.getParallelPool());
        return builder;
    }

    public static void execute(@NonNull AbstractTask task) {
        TaskBuilder builder = new TaskBuilder(task,
                TaskPools.getDefaultPool());
        builder.execute();
    }

    public static void executeOnMain(@NonNull AbstractTask task) {
        TaskBuilder builder = new TaskBuilder(task,
                TaskPools.getTimerPool());
        builder.execute();
    }

    public AbstractTask build() {
        if (fragment != null) {
            task.bindToFragment(fragment);
        } else if (activity != null) {
            task.bindToActivity(activity);
        } else if (context != null) {
            task.bindToContext(context);
        } else {
            throw new RuntimeException("fragment/activity/context all are null");
        }
        // Example: activity(a) with no priority call leaves bindType 2 and priority -1, so the
        // task gets levelToPriority(2).
        if (priority == -1) {
            task.setPriority(PriorityLevels.levelToPriority(bindType));
        } else {
            task.setPriority(priority);
        }
        return task;
    }

    public TaskBuilder onTaskListener(TaskListener listener) {
        task.setTaskListener(listener);
        return this;
    }

    public TaskBuilder onError(ResultListener<String> listener) {
        task.setOnErrorListener(listener);
        return this;
    }

    public TaskBuilder onSuccess(ResultListener listener) {
        task.setOnSuccessListener(listener);
        return this;
    }

    public TaskBuilder onCancel(VoidCallback voidCallback) {
        task.setOnCancelListener(voidCallback);
        return this;
    }

    public TaskBuilder priority(int priority) {
        this.priority = priority;
        return this;
    }

    public TaskBuilder executor(TaskExecutor executor) {
        task.setExecutor(executor);
        return this;
    }

    /**
     * A task can be started only once, so a second execute on the same task fails in
     * AbstractTask.schedule.
     */
    public void execute() {
        build().start();
    }

    public TaskBuilder context(@NonNull Context context) {
        // The last binding call decides bindType for the default priority, while build still
        // prefers a fragment or activity set earlier.
        this.bindType = 3;
        this.context = context;
        return this;
    }

    public TaskBuilder activity(@NonNull androidx.appcompat.app.AppCompatActivity activity) {
        this.bindType = 2;
        this.activity = activity;
        return this;
    }

    public TaskBuilder fragment(@NonNull Fragment fragment) {
        // A fragment that is not added is ignored, leaving any earlier activity or the default
        // context binding in effect.
        if (fragment.isAdded()) {
            this.bindType = 1;
            this.fragment = fragment;
        }
        return this;
    }
}
