/*
 * Removes both kinds of listener before pooling, so a reused animator never calls back into its
 * old owner.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.Collection;

/** Returns finished animators to a pool, cleared for reuse. */
public final class AnimatorUtils {
    public static void release(Collection<ValueAnimator> pool, ValueAnimator[] animators) {
        for (ValueAnimator animator : animators) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            pool.add(animator);
        }
    }
}
