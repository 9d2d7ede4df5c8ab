/*
 * A Runnable queue that the static dispatch method drains in batches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Queues actions and runs them all on dispatch. */
public final class ActionDispatcher {
    public final List<Runnable> actions = new ArrayList<>();

    /** Runs and clears the queued actions, in order; ones added meanwhile wait for the next dispatch. */
    public static void dispatch(ActionDispatcher dispatcher) {
        List<Runnable> run;
        // The actions run after the lock is released, so a long action never holds the list's
        // lock.
        synchronized (dispatcher.actions) {
            run = new ArrayList<>(dispatcher.actions);
            dispatcher.actions.clear();
        }
        // An action that throws ends this loop, and the rest of this batch is not run because the
        // list was already cleared.
        for (Runnable action : run) {
            action.run();
        }
    }
}
