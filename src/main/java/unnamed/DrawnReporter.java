package unnamed;

import java.util.concurrent.Executor;

/** Reports the activity fully drawn once every added reporter is removed (once only). */
public final class DrawnReporter {
    public final Executor executor;
    public final NullaryFunction onReport;
    public int reporterCount;
    public boolean reported;

    public DrawnReporter(Executor executor, NullaryFunction onReport) {
        this.executor = executor;
        this.onReport = onReport;
    }

    public synchronized void addReporter() {
        if (!reported) reporterCount++;
    }

    public synchronized void removeReporter() {
        if (!reported && reporterCount > 0 && --reporterCount == 0) {
            reported = true;
            executor.execute(onReport::invoke);
        }
    }
}
