/*
 * An interface with one method that takes no arguments and returns no result.
 */
package unnamed;

/** A task that runs once on execute(). */
public interface TaskHolder {
    void execute();
}
