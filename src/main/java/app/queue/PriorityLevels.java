package app.queue;

public class PriorityLevels {
    public static final int PRIORITY_UNSET = -1;
    public static final int PRIORITY_MIN = 0;
    public static final int PRIORITY_LOW = 15;
    public static final int PRIORITY_BELOW_NORMAL = 25;
    public static final int PRIORITY_NORMAL = 50;
    public static final int PRIORITY_HIGH = 75;
    public static final int PRIORITY_MAX = 100;

    public static final int LEVEL_3 = 3;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_1 = 1;

    /**
     * Clamp a priority value to the range {@link #PRIORITY_MIN}..{@link #PRIORITY_MAX}.
     *
     * @param priority The priority to clamp.
     * @return The clamped priority value.
     */
    public static int clampPriority(int priority) {
        // For example, -5 clamps to 0, 150 to 100, and PRIORITY_UNSET to 0.
        return priority < PRIORITY_MIN
                ? PRIORITY_MIN
                : priority > PRIORITY_MAX ? PRIORITY_MAX : priority;
    }

    public static int levelToPriority(int level) {
        // Level 2 maps to 50 and level 1 to 25. Every other level, including 3, maps to 75.
        return level == LEVEL_2 ? PRIORITY_NORMAL : level == LEVEL_1 ? PRIORITY_BELOW_NORMAL : PRIORITY_HIGH;
    }

}
