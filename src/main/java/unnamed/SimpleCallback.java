/*
 * One method with no argument and no result, for callers to implement.
 */
package unnamed;

/** A callback with no argument. */
public interface SimpleCallback {
    void invoke();
}
