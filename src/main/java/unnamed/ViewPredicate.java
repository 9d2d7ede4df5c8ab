/*
 * One boolean test applied to a view.
 */
package unnamed;

import android.view.View;

/** A test on a view. */
public interface ViewPredicate {
    boolean test(View view);
}
