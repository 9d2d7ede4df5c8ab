/*
 * Holds a maximum action count and checks lists against it. The three shared instances allow 2
 * actions for messages, and 4 each for navigation and maps.
 */
package unnamed;

import java.util.List;

/** How many actions a template part may hold. */
public final class ActionConstraints {
    public static final ActionConstraints forMessage = new ActionConstraints(2);
    public static final ActionConstraints forNavigation = new ActionConstraints(4);
    public static final ActionConstraints forMap = new ActionConstraints(4);

    public final int maxActions;

    public ActionConstraints(int maxActions) {
        this.maxActions = maxActions;
    }

    public void validate(List<?> actions) {
        // A list of exactly maxActions passes. For example, forMessage accepts 2 actions and
        // throws on 3. A null list throws NullPointerException.
        if (actions.size() > maxActions) {
            throw new IllegalArgumentException("Action list exceeded max number of " + maxActions + " actions");
        }
    }
}
