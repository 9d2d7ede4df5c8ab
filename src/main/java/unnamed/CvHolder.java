/*
 * Stores a delegate. Both constructor paths store the same delegate, but only modes other than 1
 * read the shared default first.
 */
package unnamed;

public final class CvHolder {
    public final Delegate delegate;

    public CvHolder(Delegate delegate, int mode) {
        switch (mode) {
            case 1:
                this.delegate = delegate;
                return;
            default: {
                // Reading the field makes sure Defaults is initialized
                SharedValue shared = Defaults.SHARED;
                this.delegate = delegate;
                return;
            }
        }
    }
}
