/*
 * Static helpers that stop an animator and detach its listeners. cancelAndRemoveAllListeners
 * cancels first and then walks the animator tree. An AnimatorSet is unwrapped into its children
 * recursively, and each leaf animator loses its listeners.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;
import java.util.List;

public final class AnimatorUtilsKt {

    /**
     * 在 [Animator.cancel] 之后，顺便调用 [Animator.removeAllListeners]。
     */
    public static final void cancelAndRemoveAllListeners(@NotNull Animator animator)
    {
        // Cancel runs first so the listeners still attached receive its cancel and end callbacks
        // before they are removed.
        animator.cancel();
        AnimatorUtilsKt.removeAllListenersExt(animator);
    }

    /**
     * 移除所有监听；AnimatorSet 会递归处理其子动画。
     */
    public static final void removeAllListenersExt(@NotNull Animator animator)
    {
        if (animator instanceof AnimatorSet) {
            List childAnimations = ((AnimatorSet)animator).getChildAnimations();
            Iterator iterator = childAnimations.iterator();
            while (iterator.hasNext()) {
                Animator it = (Animator)iterator.next();

                AnimatorUtilsKt.removeAllListenersExt(it);
            }
        } else if (animator instanceof ValueAnimator) {
            ((ValueAnimator)animator).removeAllUpdateListeners();
            animator.removeAllListeners();
        } else {
            animator.removeAllListeners();
        }
    }
}
