/*
 * Checks three pieces of the task pool code. The timer executor, while a gate task holds it busy,
 * is expected to run its waiting tasks by descending priority value and to keep going after one of
 * them throws. A bounded priority queue must refuse offers once full. scheduleDirectTryCatch must
 * pass a thrown error to its catch block and then run its finally block. The static task helper
 * lets each test build a named, prioritised BaseRunnable inline from a plain Runnable body.
 */
package app.task.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.queue.BoundedPriorityQueue;
import app.queue.PriorityComparator;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskPoolsTest {

    /**
     * Wraps body in a BaseRunnable whose execute runs it. The priority is set after construction
     * and is the value the orderings in these tests are checked against.
     */
    private static BaseRunnable task(String name, int priority, Runnable body) {
        BaseRunnable runnable = new BaseRunnable(name) {
            @Override
            public void execute() {
                body.run();
            }
        };
        runnable.setPriority(priority);
        return runnable;
    }

    @Test
    public void serialPoolRunsWaitingTasksHighestPriorityValueFirstAndSurvivesAFailingTask() throws Exception {
        // gate holds the first task so the later ones pile up in the queue. done is counted down
        // by the priority-0 task, which the test expects to run after the other three.
        CountDownLatch gate = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        // A copy-on-write list, because the pool thread appends to it while the test thread later
        // reads it.
        List<String> order = new CopyOnWriteArrayList<>();
        TaskPools.getTimerExecutor().execute(task("gate", 100, () -> {
            try {
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        }));
        TaskPools.getTimerExecutor().execute(task("high", 75, () -> order.add("high")));
        // The task records itself before throwing, so its entry proves it ran. The count-down by
        // "last" afterwards shows the executor carried on past the exception.
        TaskPools.getTimerExecutor().execute(task("failing", 10, () -> {
            order.add("failing");
            throw new IllegalStateException("boom");
        }));
        TaskPools.getTimerExecutor().execute(task("normal", 50, () -> order.add("normal")));
        TaskPools.getTimerExecutor().execute(task("last", 0, done::countDown));
        // Released only after all four tasks are queued; releasing earlier could let "high" start
        // before the rest arrive, making the order depend on timing.
        gate.countDown();

        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Priorities 75, 50 and 10 give high, normal, failing in that order. "last" only counts
        // down done, so it adds no entry.
        assertEquals(List.of("high", "normal", "failing"), order);
    }

    @Test
    public void boundedQueueRefusesOffersOnceFull() {
        // Capacity 2, ordered by PriorityComparator.
        BoundedPriorityQueue<Runnable> queue = new BoundedPriorityQueue<>(2, PriorityComparator.getInstance());
        assertTrue(queue.offer(task("a", 50, () -> { })));
        assertTrue(queue.offer(task("b", 25, () -> { })));
        // With two entries held, the third offer returns false instead of displacing a lower one.
        // The poll then gives "a" (50) before "b" (25), so the higher value comes out first.
        assertFalse(queue.offer(task("c", 0, () -> { })));
        assertEquals("a", ((BaseRunnable) queue.poll()).getName());
    }

    @Test
    public void scheduleDirectTryCatchHandsTheErrorToCatchThenRunsFinally() {
        AtomicReference<Throwable> caught = new AtomicReference<>();
        List<String> steps = new CopyOnWriteArrayList<>();
        IllegalStateException error = new IllegalStateException("fail");

        // The trampoline scheduler runs the work on the calling thread, so the assertions below
        // can follow with no waiting.
        TaskSchedulingKt.scheduleDirectTryCatch(Schedulers.trampoline(), "worker",
                () -> {
                    throw error;
                },
                t -> {
                    caught.set(t);
                    steps.add("catch");
                    // Returns Unit.INSTANCE because these lambdas stand in for Kotlin function
                    // types that return Unit.
                    return Unit.INSTANCE;
                },
                () -> {
                    steps.add("finally");
                    return Unit.INSTANCE;
                });

        assertEquals(error, caught.get());
        assertEquals(List.of("catch", "finally"), steps);
    }
}
