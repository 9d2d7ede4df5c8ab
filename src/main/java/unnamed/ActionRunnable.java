/*
 * Bundles many small callbacks into one Runnable type, chosen by an int kind and applied to an
 * untyped target. The kinds are player polling that reposts itself, a per-frame auto-scroll loop,
 * a task-queue drain with optional FINE timing, and one-line calls such as dismissing, resetting,
 * showing an overflow menu or disconnecting a client. Kinds 0 and 1 loop by reposting this same
 * instance, through a Handler or the view's animation frame, so one object carries the whole loop.
 * Kind 7 is the only branch that loops inside run itself.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

/**
 * Runs one of several small actions chosen by kind. The target must be the type that kind's branch
 * casts it to, or run() throws ClassCastException.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Fixed at construction. Every value other than 0 to 12 reaches the default release branch.
     */
    public final int kind;
    /**
     * Never checked before the kind's cast. Holding it keeps the target reachable for as long as
     * this runnable stays posted.
     */
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Polls the player while one is loaded. State 2 repeats every 200 ms, and state 3
                // every 500 ms while playing or 1000 ms while not. Any other state, or a null
                // player, ends polling because nothing is reposted.
                PlayerController playerController = (PlayerController) this.target;
                // Read once here, and every repost below goes through this same handler.
                Handler handler = playerController.handler;
                // Only this local copy is null-checked; the state and isPlaying calls below read
                // the field again.
                PlaybackSession player = playerController.player;
                if (player != null) {
                    // The item-change check runs on every poll, before the state is read, so a
                    // changed index is handled at the next poll.
                    if (player.currentItemIndex() != playerController.itemIndex) {
                        playerController.onItemChanged();
                    }
                    int state = playerController.player.playbackState();
                    // Example: state 2 skips this block and reposts after 200 ms, while state 4
                    // reaches the bare return and polling stops.
                    if (state != 2) {
                        if (state == 3) {
                            if (playerController.player.isPlaying()) {
                                handler.postDelayed(this, 500L);
                                return;
                            } else {
                                handler.postDelayed(this, 1000L);
                                return;
                            }
                        }
                        return;
                    }
                    handler.postDelayed(this, 200L);
                    return;
                }
                return;
            case 1:
                // Each frame scrolls the list and reposts this runnable on the view's animation.
                // This repeats until the ramp-down ends or shouldAnimate() returns false.
                ScrollController scrollController = (ScrollController) this.target;
                // The view both receives the cancel event and schedules the next frame, and the
                // scroller supplies the timing and velocity.
                TouchView view = scrollController.view;
                AutoScroller scroller = scrollController.scroller;
                if (scrollController.animating) {
                    // A pending reset restarts the scroller clock at now, with stopTime set to -1.
                    if (scrollController.needsReset) {
                        scrollController.needsReset = false;
                        // One timestamp serves as both start and delta time, so the first frame's
                        // elapsed time counts from the reset moment.
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = currentAnimationTimeMillis;
                        scroller.stopTime = -1L;
                        scroller.deltaTime = currentAnimationTimeMillis;
                        scroller.stopValue = 0.5f;
                    }
                    long stopTime = scroller.stopTime;
                    // Stops once rampDownDuration ms have passed after a positive stopTime. A
                    // stopTime of -1 or 0 never triggers this test.
                    if ((stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.rampDownDuration + stopTime) || !scrollController.shouldAnimate()) {
                        // Once animating is cleared, any later run returns at the outer check
                        // without scrolling.
                        scrollController.animating = false;
                        return;
                    }
                    // Sends one ACTION_CANCEL to the view so its current gesture ends before
                    // auto-scrolling moves the list.
                    if (scrollController.needsCancel) {
                        scrollController.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Down time and event time are both now, with zero coordinates and meta
                        // state.
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // The raise is reached only while deltaTime is 0.
                    if (scroller.deltaTime != 0) {
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.valueAt(now);
                        long elapsed = now - scroller.deltaTime;
                        // Storing now makes the next frame's elapsed time the gap since this
                        // frame.
                        scroller.deltaTime = now;
                        // The term 4v - 4v² is 0 at v 0 and 1, and peaks at 1 when v is 0.5. For
                        // example, v 0.5, 16 ms elapsed and velocity 2 give (int)(1 * 16 * 2) =
                        // 32. Fractions are truncated toward zero.
                        int delta = (int) (((value * 4.0f) + ((-4.0f) * value * value)) * elapsed * scroller.velocity);
                        scrollController.listView.scrollListBy(delta);
                        view.postOnAnimation(this);
                        return;
                    }
                    Checks.fail("Cannot compute scroll delta before calling start()");
                    return;
                }
                return;
            // onDismiss receives null as its argument.
            case 2:
                ((DismissListenerHolder) this.target).dismissListener.onDismiss(null);
                return;
            case 3:
                TouchView touchView = (TouchView) this.target;
                touchView.pendingAction = null;
                touchView.drawableStateChanged();
                return;
            case 4:
                SettingsHolder settingsHolder = (SettingsHolder) this.target;
                // The handler is created only once, and a later run with one already set does
                // nothing. All three slots start as the same PLACEHOLDER object.
                if (settingsHolder.playerHandler == null) {
                    PlayerHandler playerHandler = new PlayerHandler();
                    Object placeholder = SettingsHolder.PLACEHOLDER;
                    playerHandler.first = placeholder;
                    playerHandler.second = placeholder;
                    playerHandler.third = placeholder;
                    settingsHolder.playerHandler = playerHandler;
                    return;
                }
                return;
            case 5:
                ((TaskHolder) this.target).execute();
                // If execute returns normally, throw null raises a NullPointerException.
                throw null;
            case 6:
                ((Resettable) this.target).reset();
                return;
            case 7:
                // Drains tasks until nextTask() returns null.
                while (true) {
                    // The target is recast on each pass but never changes, so every pass drains
                    // the same scheduler.
                    TaskScheduler taskScheduler = (TaskScheduler) this.target;
                    QueuedTask task;
                    // Only taking the next task holds the scheduler lock, so the lock is not held
                    // while a task runs.
                    synchronized (taskScheduler) {
                        task = taskScheduler.nextTask();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskGroup taskGroup = task.queue;
                    // getClass() forces a NullPointerException here when the task has no queue,
                    // before any logging or running.
                    taskGroup.getClass();
                    boolean loggable = TaskScheduler.logger.isLoggable(Level.FINE);
                    long startNanos;
                    // Timing is taken only when FINE logging is on. The -1 is never read, because
                    // every use is behind the same flag.
                    if (loggable) {
                        startNanos = System.nanoTime();
                        Logs.log(task, taskGroup, "starting");
                    } else {
                        startNanos = -1;
                    }
                    try {
                        try {
                            // When this throws, the handler below resubmits this same runnable to
                            // the backend executor cast to ThreadPoolExecutor, so any other
                            // Executor type throws ClassCastException there.
                            taskScheduler.runTask(task);
                        } catch (Throwable th) {
                            // keep the queue draining on another thread before this one fails
                            ((ThreadPoolExecutor) taskScheduler.backend.executor).execute(this);
                            // The rethrow reaches the outer catch, which logs the elapsed time and
                            // rethrows the same throwable. This loop then ends.
                            throw th;
                        }
                    } catch (Throwable failure) {
                        if (loggable) {
                            // The elapsed time is the nanoseconds since startNanos, passed to
                            // formatDuration, the same as on the success path.
                            Logs.log(task, taskGroup, Texts.plus("failed a run in ", Logs.formatDuration(System.nanoTime() - startNanos)));
                        }
                        // sneakyThrow lets checked throwables leave run() unwrapped.
                        throw sneakyThrow(failure);
                    }
                    if (loggable) {
                        // After logging, the loop goes on to take the next task.
                        Logs.log(task, taskGroup, Texts.plus("finished run in ", Logs.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            case 8:
                // Shows the toolbar's overflow menu, if it has one.
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 9:
                OneShotDrawListener drawListener = (OneShotDrawListener) this.target;
                // Removes the listener from its view's current observer, so it gets no further
                // draw callbacks from it.
                drawListener.view.getViewTreeObserver().removeOnDrawListener(drawListener);
                return;
            case 10:
                ((ClientHolder) this.target).refresh();
                return;
            case 11:
                // The target is a wrapper, and its holder must be a ClientHolder.
                ApiClient client = ((ClientHolder) ((HolderWrapper) this.target).holder).client;
                // ApiClient is final, so the reason is always "unnamed.ApiClient disconnecting
                // because it was signed out.".
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 12:
                ((EventSink) this.target).delegate.dispatch(new StatusEvent(4));
                return;
            default:
                // Release runs under the holder's lock, so it never overlaps other code that locks
                // the same object. A null resource is skipped.
                synchronized (((GuardedHolder) this.target).lock) {
                    // Read inside the lock, so the null check and the release see the same value.
                    Object resource = ((GuardedHolder) this.target).resource;
                    if (resource != null) {
                        ((Releasable) resource).release();
                    }
                }
                return;
        }
    }

    // rethrows any throwable from run() without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
