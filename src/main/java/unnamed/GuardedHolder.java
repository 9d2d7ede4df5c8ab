/*
 * Couples a mutable resource with the lock object that callers synchronize on.
 */
package unnamed;

/** A resource with the lock that guards it. */
public final class GuardedHolder {
    public final Object lock = new Object();
    public Object resource;
}
