/*
 * Both parts are fixed at construction. The class only stores them and runs nothing itself.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Holds what reports the activity fully drawn (ActivityInitializer kind 2): the executor and the report action. */
public final class DrawnReporter {
    public final Executor executor;
    public final NullaryFunction onReport;

    public DrawnReporter(Executor executor, NullaryFunction onReport) {
        this.executor = executor;
        this.onReport = onReport;
    }
}
