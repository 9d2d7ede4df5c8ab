/*
 * Holds one name, fixed at construction, and nothing else.
 */
package unnamed;

/** A named queue of tasks. */
public final class TaskGroup {
    public final String name;

    public TaskGroup(String name) {
        this.name = name;
    }
}
