/*
 * Holds the SwipeMode enum, which names one mode, Single.
 */
package app.swipe.mode;

/**
 * 定义可滑动item的模式
 */
public class SwipeModes {

    public enum SwipeMode {
        Single,
    }
}
