/*
 * Listens to one `AnimatorSet`. When the set ends, each child animator is released into the
 * owner's pool, and `owner.runningSet` is cleared if it still refers to this set. The start,
 * cancel and repeat callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.Iterator;

public final class AnimatorSetListener implements Animator.AnimatorListener {
    public final AnimatorOwner owner;
    public final AnimatorSet animatorSet;

    public AnimatorSetListener(AnimatorOwner owner, AnimatorSet animatorSet) {
        this.owner = owner;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    /// Releases every child animator of the finished set and clears the owner's
    /// reference to the set if it still points at it.
    @Override
    public final void onAnimationEnd(Animator animation) {
        Iterable childAnimations = animatorSet.getChildAnimations();
        if (childAnimations != null) {
            Iterator iterator = childAnimations.iterator();
            while (iterator.hasNext()) {
                // `AnimatorUtils.release` takes an array, so a one-element array is filled for
                // each child.
                ValueAnimator[] animators = new ValueAnimator[1];
                Animator childAnimator = (Animator) iterator.next();
                // Every child must be a `ValueAnimator`, or this cast throws `ClassCastException`.
                animators[0] = (ValueAnimator) childAnimator;
                AnimatorUtils.release(owner.pool, animators);
            }
        }

        // If the owner has since started another set, that newer set is left in place.
        if (Objects2.areEqual(owner.runningSet, animatorSet)) {
            owner.runningSet = null;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
