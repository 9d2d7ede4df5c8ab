/*
 * Starts groups of value animators as one AnimatorSet and keeps a pool, so obtain can hand back
 * animators from finished sets instead of creating new ones.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayDeque;

/** Plays animator sets, reusing the value animators of finished ones. */
public final class AnimatorOwner {
    public final ArrayDeque<ValueAnimator> pool = new ArrayDeque<>();
    public AnimatorSet runningSet;

    /** Plays the animators together; when the set ends they go back to the pool. */
    public AnimatorSet play(ValueAnimator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.addListener(new AnimatorSetListener(this, set));
        // Only the latest set is kept, and starting another replaces the reference without
        // stopping the earlier set.
        runningSet = set;
        set.start();
        return set;
    }

    /** A pooled animator, or a new one. */
    public ValueAnimator obtain() {
        // poll returns null on an empty pool, so the first calls create new animators.
        ValueAnimator animator = pool.poll();
        return animator != null ? animator : new ValueAnimator();
    }
}
