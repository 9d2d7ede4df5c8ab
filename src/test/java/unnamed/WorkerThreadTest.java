/*
 * Covers two background helpers. One is the watchdog that cancels an HTTP call once its timeout
 * runs out. The other is WorkerThread, which runs a runnable at background priority or, given no
 * runnable, idles until interrupted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkerThreadTest {
    @Test
    public void watchdogCancelsACallWhoseTimeoutRanOut() throws Exception {
        try (Loopback net = new Loopback()) {
            HttpCall call = new HttpCall(new HttpClient(), new CallEventListener());
            call.timeout.timeout(50, TimeUnit.MILLISECONDS);
            Exchange exchange = net.exchange(call);
            // -1 shows that the server side saw the connection closed once the 50 ms ran out.
            assertEquals(-1, net.server.getInputStream().read());
            assertTrue(call.canceled);
            IOException e = exchange.bodyComplete(0, true, true, null);
            assertTrue(e instanceof InterruptedIOException);
            assertEquals("timeout", e.getMessage());
        }
    }

    @Test
    public void runsRunnableAtBackgroundPriorityAndIdlesUntilInterrupted() throws Exception {
        // -100 is not a valid thread priority, so it shows whether the runnable ran at all.
        AtomicInteger priority = new AtomicInteger(-100);
        WorkerThread worker = new WorkerThread(() -> priority.set(Process.getThreadPriority(Process.myTid())), "io");
        worker.start();
        worker.join(5000);
        // 10 is Android's THREAD_PRIORITY_BACKGROUND.
        assertEquals(10, priority.get());

        WorkerThread idle = new WorkerThread(new ThreadGroup("idle"), "idle");
        idle.start();
        // The idle thread must outlive a 100 ms wait and stop only once interrupted.
        idle.join(100);
        assertTrue(idle.isAlive());
        idle.interrupt();
        idle.join(5000);
        assertFalse(idle.isAlive());
    }
}
