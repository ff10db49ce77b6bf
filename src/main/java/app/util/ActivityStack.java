package app.util;

import android.app.Activity;

import java.util.LinkedList;

/**
 * 用链表实现固定大小的 Aactivity 栈。
 * 栈内最大值超过 maxSize 时，自动 finish 掉栈底的 activity。
 */
public class ActivityStack<T extends Activity> extends LinkedList<T> {
    public int maxSize; // 回退栈最大值。超过后将 finish 掉无用实例。

    public ActivityStack(int maxSize){
        this.maxSize = maxSize;
    }

    @Override
    public boolean add(T activity) {
        // maxSize must be at least 1: with an empty list and maxSize 0, getFirst throws. Only add
        // enforces the cap.
        if (size() + 1 > maxSize) { //如果栈已达最大值, 移除栈底。
            Activity bottom = super.getFirst();
            // LinkedList allows null elements.
            if (bottom != null) {
                bottom.finish();
            }
            super.removeFirst();
        }
        return super.add(activity);
    }
}
