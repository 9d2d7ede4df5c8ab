/*
 * Tracks which activities have window layout callbacks and hands layout info to each registered
 * consumer. Entries pairing an activity, executor and consumer live in a copy-on-write list, and
 * every change to it happens under one static lock. The first callback for an activity registers
 * that activity with the backend adapter, and later ones get the last layout info stored on an
 * earlier entry. Unregistering removes every entry for a consumer and tells the backend to drop
 * each activity left with no entries.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class WindowActivityTracker implements WindowLayoutListener {

    /**
     * One entry per registration; an activity can appear in several entries, each with its own
     * consumer.
     */
    public final CopyOnWriteArrayList<ActivityCallbackEntry> activityRecords;

    public final WindowBackend backend;

    public static volatile WindowActivityTracker instance;
    /**
     * The lock is static, so registration and removal are serialized across all tracker objects.
     */
    public static final ReentrantLock lock = new ReentrantLock();

    public WindowActivityTracker(WindowBackendAdapter backendAdapter) {
        this.backend = backendAdapter;
        this.activityRecords = new CopyOnWriteArrayList<>();
        if (backendAdapter != null) {
            // The callback is set only when an adapter exists; with a null backend, registering
            // gives empty layout info and unregistering does nothing.
            backendAdapter.setCallback(new WindowBackendCallback(8, this));
        }
    }

    @Override
    public final void registerActivityCallback(Context context, java.util.concurrent.Executor executor, ValueConsumer consumer) {
        Object candidate;
        Object registered = null;

        // Only an Activity context is tracked; any other context leaves registered null, so the
        // consumer gets empty layout info at once.
        Activity activityCtx = context instanceof Activity ? (Activity) context : null;

        if (activityCtx != null) {
            lock.lock();
            try {
                WindowBackend backend = this.backend;
                if (backend == null) {
                    // With no backend the consumer gets empty layout info and nothing is stored;
                    // the finally block still releases the lock.
                    consumer.accept(new LayoutInfo(EmptyLayoutData.INSTANCE));
                    return;
                }
                CopyOnWriteArrayList<ActivityCallbackEntry> list = this.activityRecords;
                boolean alreadyRegistered = false;
                // The scan runs before the new entry is added, so alreadyRegistered tells whether the activity
                // already had a callback. That decides between reusing stored info and registering
                // with the backend.
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        if (((ActivityCallbackEntry) it.next()).activity.equals(activityCtx)) {
                            alreadyRegistered = true;
                            break;
                        }
                    }
                }
                ActivityCallbackEntry newEntry = new ActivityCallbackEntry(activityCtx, executor, consumer);
                // The new entry is added before the lookup below, but that lookup takes the first
                // match, which is an older entry because the list keeps insertion order.
                list.add(newEntry);
                if (alreadyRegistered) {
                    // Hand the new callback the layout info already delivered for this activity.
                    Iterator olderEntries = list.iterator();
                    while (true) {
                        if (!olderEntries.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = olderEntries.next();
                        if (activityCtx.equals(((ActivityCallbackEntry) candidate).activity)) {
                            break;
                        }
                    }
                    ActivityCallbackEntry existingEntry = (ActivityCallbackEntry) candidate;
                    LayoutInfo lastInfo = existingEntry != null ? existingEntry.lastLayoutInfo : null;
                    // If the earlier entry has no layout info yet, nothing is delivered to the new
                    // consumer now.
                    if (lastInfo != null) {
                        newEntry.lastLayoutInfo = lastInfo;
                        newEntry.consumer.accept(lastInfo);
                    }
                } else {
                    WindowBackendAdapter windowBackendAdapter = (WindowBackendAdapter) backend;
                    IBinder token = null;

                    Window window = activityCtx.getWindow();

                    if (window != null) {
                        WindowManager.LayoutParams attrs = window.getAttributes();

                        if (attrs != null) {
                            token = attrs.token;
                        }
                    }

                    // A null token means the window cannot be registered yet, so registration is
                    // left to a DecorViewAttachListener on the decor view.
                    if (token != null) {
                        windowBackendAdapter.registerActivity(token, activityCtx);
                    } else {
                        final DecorViewAttachListener decorViewAttachListener = new DecorViewAttachListener(windowBackendAdapter, activityCtx);
                        activityCtx.getWindow().getDecorView()
                                .addOnAttachStateChangeListener(decorViewAttachListener);
                    }
                }
            } finally {
                lock.unlock();
            }
            // Marks that the activity path ran, so the empty-info fallback below is skipped.
            registered = Unit.INSTANCE;
        }
        if (registered == null) {
            consumer.accept(new LayoutInfo(EmptyLayoutData.INSTANCE));
        }
    }

    @Override
    public final void unregisterActivityCallback(ValueConsumer consumer) {
        lock.lock();
        try {
            // With no backend, register never stores an entry, so there is nothing to remove.
            if (this.backend == null) {
                return;
            }
            CopyOnWriteArrayList<ActivityCallbackEntry> list = this.activityRecords;
            ArrayList removed = new ArrayList();
            for (Object entry : list) {
                // Matching is by identity, so a consumer registered for several activities loses
                // all of its entries at once.
                if (((ActivityCallbackEntry) entry).consumer == consumer) {
                    removed.add(entry);
                }
            }
            // Entries are removed first so that the check below sees only what remains for each
            // activity.
            list.removeAll(removed);
            Iterator it = removed.iterator();
            while (it.hasNext()) {
                Activity activity = ((ActivityCallbackEntry) it.next()).activity;
                CopyOnWriteArrayList<ActivityCallbackEntry> remaining = this.activityRecords;
                boolean stillRegistered = false;
                if (!remaining.isEmpty()) {
                    Iterator remainingEntries = remaining.iterator();
                    while (true) {
                        if (!remainingEntries.hasNext()) {
                            break;
                        } else if (((ActivityCallbackEntry) remainingEntries.next()).activity.equals(activity)) {
                            stillRegistered = true;
                            break;
                        }
                    }
                }
                // Only an activity with no entries left is unregistered; for example, two
                // consumers on one activity keep it registered until both have been removed.
                if (!stillRegistered) {
                    WindowBackend windowBackend = this.backend;
                    if (windowBackend != null) {
                        ((WindowBackendAdapter) windowBackend).unregisterActivity(activity);
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
