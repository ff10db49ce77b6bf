package app.queue;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * An optionally-bounded {@link PriorityBlockingQueue}. Without a capacity
 * the queue is unbounded; with a positive capacity {@link #offer(Object)}
 * rejects elements once that many are waiting.
 *
 * @param <E> The type contains of the queue
 */
public class BoundedPriorityQueue<E> extends PriorityBlockingQueue<E> {
    /**
     * Only the initial array size of the underlying queue, never a limit on its length.
     */
    public static final int DEFAULT_CAPACITY = 11;
    public static final int UNBOUNDED = -1;

    /**
     * Any value other than UNBOUNDED is a positive limit set by the two-argument constructor.
     */
    public int capacity = UNBOUNDED; // UNBOUNDED by default

    /**
     * Creates an unbounded queue with the
     * {@link #DEFAULT_CAPACITY default initial capacity} that orders
     * its elements according to the specified comparator.
     *
     * @param comparator the comparator that will be used to order this
     *                   priority queue.  If {@code null}, the {@linkplain Comparable
     *                   natural ordering} of the elements will be used.
     */
    public BoundedPriorityQueue(Comparator<? super E> comparator) {
        super(DEFAULT_CAPACITY, comparator);
    }

    @Override
    public boolean offer(E e) {
        // ThreadPoolExecutor submits through offer, and PriorityBlockingQueue routes add and put
        // through offer too, so this check governs all of them. A false return tells the executor
        // to add a thread or reject the task.
        if (capacity != UNBOUNDED && size() >= capacity) {
            return false;
        }
        return super.offer(e);
    }

    /**
     * Creates a bounded queue with the
     * {@link #DEFAULT_CAPACITY default initial capacity} that orders
     * its elements according to the specified comparator.
     *
     * @param capacity   the maximum capacity for this queue. It needs to
     *                   be a positive value.
     * @param comparator the comparator that will be used to order this
     *                   priority queue.  If {@code null}, the {@linkplain Comparable
     *                   natural ordering} of the elements will be used.
     * @throws IllegalArgumentException if the specified capacity is non-positive
     */
    public BoundedPriorityQueue(int capacity, Comparator<? super E> comparator) {
        super(DEFAULT_CAPACITY, comparator);

        // Checked after super, so an invalid capacity still throws IllegalArgumentException.
        if (capacity < 1) {
            throw new IllegalArgumentException();
        }
        this.capacity = capacity;
    }
}
