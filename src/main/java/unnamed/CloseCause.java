/*
 * An Outcome carrying the throwable that closed something, which may be null; two instances are
 * equal when their causes compare equal.
 */
package unnamed;

public final class CloseCause extends Outcome {

    public final Throwable cause;

    public CloseCause(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CloseCause) {
            return Objects2.areEqual(this.cause, ((CloseCause) obj).cause);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Throwable cause = this.cause;
        // A null cause hashes to 0.
        if (cause != null) {
            return cause.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        // Prints as Closed(null) when there is no cause.
        return "Closed(" + this.cause + ')';
    }
}
