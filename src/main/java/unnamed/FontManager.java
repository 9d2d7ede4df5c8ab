/*
 * Holds a worker and an executor; each prefetch posts a new task for the worker, so repeated calls
 * queue repeated loads.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Loads the emoji font: a prefetch runs the worker's load (TaskRunnable kind 16) on the executor. */
public final class FontManager {
    public final FontRequestWorker worker;
    public final Executor executor;

    public FontManager(FontRequestWorker worker, Executor executor) {
        this.worker = worker;
        this.executor = executor;
    }

    public void prefetchDefaultFontManager() {
        executor.execute(new TaskRunnable(16, worker));
    }
}
