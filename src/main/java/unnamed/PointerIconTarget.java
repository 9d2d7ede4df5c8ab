/*
 * Abstraction for anything that accepts a mouse pointer icon.
 */
package unnamed;

import android.view.PointerIcon;

/** A view whose mouse pointer icon can be set. */
public interface PointerIconTarget {
    void setPointerIcon(PointerIcon icon);
}
