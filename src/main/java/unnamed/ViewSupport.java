/*
 * Maps views to animation data through weak keys, so an entry goes away once its view is
 * collected; the map starts as null.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** Per-view animation state. */
public final class ViewSupport {
    public static WeakHashMap<View, Object> viewAnimators;
}
