/*
 * A numeric task priority; PriorityComparator runs higher values first.
 */
package app.queue;

public interface Prioritized {
    int getPriority();

    void setPriority(int value);
}
