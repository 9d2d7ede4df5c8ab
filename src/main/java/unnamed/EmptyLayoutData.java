/*
 * One shared empty list handed out for windows with no display features; it rejects additions.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The layout data of a window with no display features. */
public final class EmptyLayoutData {
    public static final List INSTANCE = Collections.emptyList();
}
