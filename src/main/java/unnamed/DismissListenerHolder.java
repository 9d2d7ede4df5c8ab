/*
 * A mutable slot for the dismiss listener, which stays null until it is assigned.
 */
package unnamed;

import android.content.DialogInterface;

/** Holds the listener told when a dialog is dismissed. */
public final class DismissListenerHolder {
    public DialogInterface.OnDismissListener dismissListener;
}
