/*
 * A single test that decides whether one view matches.
 */
package unnamed;

import android.view.View;

/** Tells whether a view matches. */
public interface ViewMatcher {
    boolean isMatch(View view);
}
