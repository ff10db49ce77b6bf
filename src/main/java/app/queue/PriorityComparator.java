package app.queue;

import java.util.Comparator;

/**
 * The default comparator which compares two tasks that possibly
 * implement the {@link Prioritized} interface. Tasks without a priority
 * are treated as {@link PriorityLevels#PRIORITY_HIGH}.
 */

public class PriorityComparator implements Comparator<Runnable> {

    public static volatile PriorityComparator instance;

    public PriorityComparator() {
    }

    public static PriorityComparator getInstance() {
        if (instance == null) {
            synchronized (PriorityComparator.class) {
                if (instance == null) {
                    instance = new PriorityComparator();
                }
            }
        }
        return instance;
    }

    @Override
    public int compare(Runnable lhs, Runnable rhs) {
        boolean lhsPrioritized = lhs instanceof Prioritized;
        boolean rhsPrioritized = rhs instanceof Prioritized;
        if (lhsPrioritized && rhsPrioritized) {
            // Higher values sort first, since PriorityBlockingQueue takes its least element. For 25
            // against 75 this gives 50, so the priority-75 task runs first. Subtraction assumes
            // values stay within a small range such as 0..100.
            return ((Prioritized) rhs).getPriority() - ((Prioritized) lhs).getPriority();
        } else if (lhsPrioritized && !rhsPrioritized) {
            return PriorityLevels.PRIORITY_HIGH - ((Prioritized) lhs).getPriority();
        } else if (!lhsPrioritized && rhsPrioritized) {
            // A task without Prioritized counts as 75, so it runs after a 100 task and before a 50
            // task.
            return ((Prioritized) rhs).getPriority() - PriorityLevels.PRIORITY_HIGH;
        } else {
            // Two unprioritized tasks tie, and their relative order is then unspecified.
            return 0;
        }
    }
}
