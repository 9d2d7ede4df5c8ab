/*
 * Runs many small deferred jobs behind one Runnable: the int kind picks a branch in run, and
 * target is cast to the type that branch needs, so each kind must be paired with a matching target
 * or run fails with a ClassCastException. The jobs cover activity recreation, countdown ticks,
 * audio route and Bluetooth timeouts, a one-at-a-time executor drain, player message delivery, a
 * PCM writer loop, emoji font loading and lifecycle event dispatch. Each branch reads and updates
 * only state held by its target, and kinds with no case of their own, including any above 27 or
 * below 0, run the lifecycle branch.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;

import androidx.core.provider.FontsContractCompat;

import com.mapbox.maps.NativeMapImpl;
import com.mapbox.maps.renderer.FpsManager;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch taken in run; it is fixed at construction, so one instance always does
     * the same job.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and works on.
     */
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // A finishing activity is left alone, so no recreation or lifecycle callbacks
                // start for it.
                Activity activity = (Activity) this.target;
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler = ActivityRecreateHelper.mainHandler;
                Method method = ActivityRecreateHelper.relaunchMethod;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 on, the platform recreate is used directly and the reflective path
                // below is skipped.
                if (sdkInt >= Build.VERSION_CODES.P) {
                    activity.recreate();
                    return;
                }
                // The reflective path runs only when a stop hook is present, and on API 26 and 27
                // only if the relaunch method was found; otherwise control drops to the plain
                // recreate at the end.
                if ((sdkInt != Build.VERSION_CODES.O && sdkInt != Build.VERSION_CODES.O_MR1 || method != null)
                        && (ActivityRecreateHelper.stopHook != null || ActivityRecreateHelper.legacyStopHook != null)) {
                    try {
                        // Reading the token and the activity thread by reflection can throw; any
                        // throwable is caught below and the plain recreate runs instead.
                        Object token = ActivityRecreateHelper.tokenField.get(activity);
                        if (token != null) {
                            Object activityThread = ActivityRecreateHelper.mainThreadField.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                // The callbacks are registered before any recreation step is
                                // posted, so they see the lifecycle events of the activity being
                                // rebuilt.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                // Step 1 is posted before recreation starts, and step 2 is posted
                                // in the finally blocks, so both are queued on the main handler
                                // even if the relaunch call throws.
                                handler.post(new RecreateStepRunnable(callbacks, token, 1, false));
                                if (sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1) {
                                    try {
                                        // On API 26 and 27 the relaunch is done by invoking the
                                        // reflected method on the activity thread with the token.
                                        // If it throws, step 2 is still posted, the throwable is
                                        // caught below, and the plain recreate follows.
                                        method.invoke(activityThread, token, null, null, 0, false, null, null, false, false);
                                        return;
                                    } finally {
                                        handler.post(new RecreateStepRunnable(application, callbacks, 2, false));
                                    }
                                } else {
                                    try {
                                        activity.recreate();
                                        return;
                                    } finally {
                                        handler.post(new RecreateStepRunnable(application, callbacks, 2, false));
                                    }
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                        // Falls back to a plain recreate below.
                    }
                }
                activity.recreate();
                return;
            case 1:
                CountdownTimer countdownTimer = (CountdownTimer) this.target;
                // The decrement and the check share the timer's lock, and a cancelled timer is not
                // changed at all.
                synchronized (countdownTimer.lock) {
                    if (!countdownTimer.cancelled) {
                        long left = countdownTimer.remaining - 1;
                        countdownTimer.remaining = left;
                        // Exactly zero finishes the timer; going past zero records a failure
                        // instead. For example, remaining 1 becomes 0 and onFinish runs, and a
                        // further tick makes it -1 and stores an IllegalStateException.
                        if (left <= 0) {
                            if (left < 0) {
                                synchronized (countdownTimer.lock) {
                                    countdownTimer.failure = new IllegalStateException();
                                }
                            } else {
                                countdownTimer.onFinish();
                            }
                        }
                    }
                }
                return;
            case 2:
                PlayerController playerController = ((ControllerHolder) this.target).controller;
                // Reconnects only while the controller reports it is attached.
                if (playerController.isAttached()) {
                    playerController.reconnect();
                    return;
                }
                return;
            case 3:
                ((androidx.car.app.CarContext) this.target).getCarService(CarScreenStack.class).popScreen();
                return;
            case 4:
                ((AdapterHolder) ((AdapterHolder) this.target).holder).refresh();
                return;
            case 5:
                CommunicationDeviceSelector communicationDeviceSelector = (CommunicationDeviceSelector) this.target;
                AudioDeviceInfo audioDeviceInfo = communicationDeviceSelector.selectedDevice;
                if (audioDeviceInfo != null) {
                    AudioDeviceInfo communicationDevice = communicationDeviceSelector.audioManager.getCommunicationDevice();
                    // A null current device, or one whose id differs from the requested one,
                    // counts as the request not taking effect.
                    if (communicationDevice == null || communicationDevice.getId() != audioDeviceInfo.getId()) {
                        String typeName = AudioDeviceTypes.deviceTypeName(audioDeviceInfo.getType());
                        int type = audioDeviceInfo.getType();
                        CharSequence productName = audioDeviceInfo.getProductName();
                        Log.i("NorvatecLive", typeName + " (type " + type + ", " + productName + ") didn't come up in 2000 ms");
                        // The refused id is recorded and the selection cleared before selectDevice
                        // runs again, so the next choice starts with no device selected.
                        communicationDeviceSelector.refusedDeviceIds.add(audioDeviceInfo.getId());
                        communicationDeviceSelector.selectedDevice = null;
                        communicationDeviceSelector.selectDevice();
                    } else {
                        // The device came up, so the pending retry is removed before the route is
                        // settled and listeners are told.
                        communicationDeviceSelector.handler.removeCallbacks(communicationDeviceSelector.retryRunnable);
                        communicationDeviceSelector.settleRoute();
                        communicationDeviceSelector.notifyRouteChanged();
                    }
                }
                return;
            case 6:
                PendingCallback pendingCallback = (PendingCallback) this.target;
                Runnable runnable = pendingCallback.pending;
                if (runnable != null) {
                    // pending is cleared only after it returns; if it throws, it stays set and
                    // runs again on the next call.
                    runnable.run();
                    pendingCallback.pending = null;
                    return;
                }
                return;
            case 7:
                ActionDispatcher.dispatch((ActionDispatcher) this.target);
                return;
            case 8:
                RetryCounter retryCounter = (RetryCounter) this.target;
                // The decrement is not synchronized. Reaching exactly 0 tells the listener it is
                // exhausted; going below 0, say from 0 to -1, passes "-1" to Checks.fail.
                int remaining = retryCounter.remaining - 1;
                retryCounter.remaining = remaining;
                if (remaining <= 0) {
                    if (remaining >= 0) {
                        retryCounter.listener.onExhausted();
                        return;
                    } else {
                        Checks.fail(String.valueOf(remaining));
                        return;
                    }
                }
                return;
            case 9:
                NetworkCallbackHolder networkCallbackHolder = (NetworkCallbackHolder) this.target;
                LocationStateListener locationStateListener = networkCallbackHolder.listener;
                ConnectivityManager connectivityManager = (ConnectivityManager) networkCallbackHolder.services.service;
                // Reads the capabilities of the currently active network each time and hands their
                // description to the listener.
                locationStateListener.onChanged(ValueHolder.describeCapabilities(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                return;
            case 10:
                ExecutorQueue executorQueue = (ExecutorQueue) this.target;
                Executor executor = executorQueue.executor;
                ConcurrentLinkedQueue queue = executorQueue.queue;
                AtomicBoolean running = executorQueue.running;
                // The flag lets one drain run at a time; if another holds it, this task returns at
                // once and the running task reschedules in its finally.
                if (running.compareAndSet(false, true)) {
                    try {
                        // One queued task runs per pass, so a long queue is spread over separate
                        // executor tasks and does not hold one thread.
                        Runnable next = (Runnable) queue.poll();
                        if (next != null) {
                            next.run();
                        }
                        return;
                    } finally {
                        // The flag is cleared before the emptiness check, so a new task of kind 10
                        // can claim it to run the next item.
                        running.set(false);
                        if (!queue.isEmpty()) {
                            executor.execute(new TaskRunnable(10, executorQueue));
                        }
                    }
                }
                return;
            case 11:
                ViewController viewController = (ViewController) this.target;
                // The event is sent with the current state before the session is released, so it
                // is delivered while the session is still held.
                viewController.sendEvent(viewController.getState(), 1028, new IdlingCounter(0));
                viewController.session.release();
                return;
            case 12:
                PeriodicTask periodicTask = (PeriodicTask) this.target;
                // 300000 ms is five minutes: once that much time has gone by, the renderer state
                // is flagged stalled and the count starts again from zero.
                if (periodicTask.elapsedMs >= 300000) {
                    ((AudioRendererState) periodicTask.stateRef.holder).stalled = true;
                    periodicTask.elapsedMs = 0L;
                    return;
                }
                return;
            case 13:
                PendingPlayerMessage playerMessage = (PendingPlayerMessage) this.target;
                try {
                    // Synchronizes on the message before it is delivered.
                    synchronized (playerMessage) {
                        // A message cancelled before this point is dropped without being delivered
                        // or marked.
                        if (playerMessage.canceled) return;
                    }
                    try {
                        playerMessage.target.deliver(playerMessage.type, playerMessage.data);
                    } catch (Throwable th) {
                        // The message is marked delivered both when deliver throws and when it
                        // returns; a PlaybackFailure is then logged and reported here, while any
                        // other throwable goes on to the caller.
                        playerMessage.markDelivered(true);
                        throw th;
                    }
                    playerMessage.markDelivered(true);
                } catch (PlaybackFailure e) {
                    NavigationStateFactory.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    IdlingCounter.report(e);
                }
                return;
            case 14:
                ((FontManagerHolder) this.target).holder.manager.prefetchDefaultFontManager();
                return;
            case 15:
                return;
            case 16:
                loadEmojiFont();
                return;
            case 17:
                FpsManager.a((FpsManager) this.target);
                return;
            case 18:
                ((ProgressHolder) this.target).update();
                return;
            case 19:
                ((StateHolder) this.target).refresh();
                return;
            case 20:
                AudioRouteController audioRouteController = (AudioRouteController) this.target;
                // Only an active SCO request that never connected is abandoned; it is marked
                // unavailable, stopped, and routing is applied again without it.
                if (audioRouteController.bluetoothScoActive && !audioRouteController.bluetoothConnected) {
                    Log.i("NorvatecLive", "Bluetooth SCO didn't come up in 2000 ms");
                    audioRouteController.scoUnavailable = true;
                    audioRouteController.stopBluetoothSco();
                    audioRouteController.applyRouting();
                    return;
                }
                return;
            case 21:
                PcmPlayer pcmPlayer = (PcmPlayer) this.target;
                try {
                    // Android's urgent-audio priority. If it is refused, the thread keeps running
                    // at its current priority.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
                } catch (RuntimeException ignored) {
                    // Keeps the default priority.
                }
                // Everything from here to the unlock in the finally runs on the writer thread
                // under the player's lock.
                ReentrantLock lock = pcmPlayer.lock;
                lock.lock();
                try {
                    try {
                        // The lock is held for the whole loop, and await releases it while
                        // waiting. A delay of 0 or less loops again at once. The loop ends when
                        // released is set or the thread is interrupted.
                        while (!pcmPlayer.released) {
                            long delay = pcmPlayer.writeStep();
                            if (delay > 0 && !pcmPlayer.released) {
                                pcmPlayer.wakeUp.await(delay, TimeUnit.MILLISECONDS);
                            }
                        }
                    } catch (InterruptedException interrupted) {
                        // Stops writing when the thread is interrupted.
                    } catch (RuntimeException e) {
                        Log.e("NorvatecLive", "voice writer failed", e);
                        // On a runtime failure the player is marked failed, queued audio and the
                        // current item are dropped, and the sink is told with the exception
                        // message.
                        pcmPlayer.failed = true;
                        pcmPlayer.queue.clear();
                        pcmPlayer.current = null;
                        pcmPlayer.sink.invoke("playback failed: " + e.getMessage());
                    }
                } finally {
                    // Unlocking in finally frees the lock however the loop ends: released,
                    // interrupted or failed.
                    lock.unlock();
                }
                return;
            case 22:
                AudioRouteMonitor audioRouteMonitor = (AudioRouteMonitor) this.target;
                // This runs after 2500 ms without a settled route. It keeps whatever route is
                // current and settles on it, running the pending route-ready callback.
                Log.i("NorvatecLive", "route not settled in 2500 ms: going on with ".concat(audioRouteMonitor.readCurrentRoute()));
                audioRouteMonitor.settleRoute();
                return;
            case 23:
                NativeMapImpl.a((NativeMapImpl) this.target);
                return;
            case 24:
                ((NavigationScreen) this.target).refresh();
                return;
            case 25:
                ((NavigationManagerCallback) this.target).getClass();
                return;
            case 26:
                // With no callback registered nothing happens; otherwise the trip state is reset
                // before the stop request is sent.
                NavigationManagerCallback callback = ((androidx.car.app.navigation.NavigationManager) this.target).callback;
                if (callback != null) {
                    NavigationTripDispatcher tripDispatcher = (NavigationTripDispatcher) callback.navigator;
                    tripDispatcher.tripStarted = false;
                    tripDispatcher.lastState = null;
                    // The bridge is looked up only now and may be absent, in which case the reset
                    // state is kept and no stop is requested.
                    DartBridge dartBridge = (DartBridge) tripDispatcher.dartBridgeSource.invoke();
                    if (dartBridge != null) {
                        dartBridge.requestStop("host");
                    }
                    return;
                }
                return;
            case 27:
                ((io.flutter.plugin.platform.PlatformViewsController) this.target).setEnabled(false);
                return;
            default:
                LifecycleObserverState lifecycleObserverState = (LifecycleObserverState) this.target;
                androidx.lifecycle.LifecycleRegistry lifecycleRegistry = lifecycleObserverState.registry;
                // A zero resumed count sets pendingStop and dispatches ON_PAUSE first, so the stop
                // check just below can pass in the same run.
                if (lifecycleObserverState.resumedCount == 0) {
                    lifecycleObserverState.pendingStop = true;
                    lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP needs both no started observers and a pause already dispatched; stopped
                // records that it was sent.
                if (lifecycleObserverState.startedCount == 0 && lifecycleObserverState.pendingStop) {
                    lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    lifecycleObserverState.stopped = true;
                    return;
                }
                return;
        }
    }

    /**
     * Only the message is kept; kind is fixed at 13, so run checks for cancellation and then
     * delivers it.
     */
    public TaskRunnable(PlayerImplInternal player, PendingPlayerMessage message) {
        this.kind = 13;
        this.target = message;
    }

    /**
     * Fetches a font, builds its typeface and emoji metadata, and reports the result to the
     * worker's callback under the worker's lock, calling finish on the worker afterwards.
     */
    private final void loadEmojiFont() {
        FontRequestWorker worker = (FontRequestWorker) this.target;
        synchronized (worker.lock) {
            // With no callback left, nothing is fetched and finish is not called.
            if (worker.callback == null) {
                return;
            }
        }
        Throwable failure;
        try {
            FontFetchResult fontFetchResult = worker.fetchFonts();
            int status = fontFetchResult.statusCode;
            if (status == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                // Synchronizes with the worker before the status is checked.
                synchronized (worker.lock) {
                }
            }
            // Any status other than OK, the unavailable code included, becomes a RuntimeException
            // carrying the code and takes the failure path below.
            if (status != FontsContractCompat.Columns.RESULT_CODE_OK) {
                throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }
            EmojiMetadataHolder emojiMetadataHolder;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = worker.context;
                FontFetchResult[] fontFetchResults = {fontFetchResult};
                // Trace sections nest here; each inner section is ended before a throwable is
                // rethrown, and the outer one is ended in the finally, so begin and end calls stay
                // paired on every path.
                Trace.beginSection(TraceSectionNames.truncate("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceCompatHelper.impl.createFromFontInfo(context, fontFetchResults, Typeface.NORMAL);
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
                MappedByteBuffer buffer = AppHelpers.openBuffer(worker.context, fontFetchResult.fontInfo);
                // Both the mapped font buffer and the typeface are needed to build the metadata
                // holder; a missing one is treated as a failure.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    emojiMetadataHolder = new EmojiMetadataHolder(typeface, MetadataRepoFactory.create(buffer));
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock, since it may have been cleared during the
            // fetch; if it was, the result is dropped but finish still runs.
            synchronized (worker.lock) {
                JsonConverter callback = worker.callback;
                // A throwable from onLoaded is caught by the outer catch, so the same callback is
                // then told of that failure through onFailed.
                if (callback != null) {
                    callback.onLoaded(emojiMetadataHolder);
                }
            }
            worker.finish();
            return;
        } catch (Throwable th) {
            failure = th;
        }
        // Failures from the fetch, the status check, typeface or metadata building reach the
        // callback here if it is still set, and finish runs afterwards.
        synchronized (worker.lock) {
            JsonConverter callback = worker.callback;
            if (callback != null) {
                callback.onFailed(failure);
            }
        }
        worker.finish();
    }
}
