/*
 * Tracks the current audio output route, which a subclass reads, and reports each change to a
 * listener. start() records the ID of every device the audio manager reports, takes the current
 * route as the baseline, marks the monitor active and registers a device callback on the given
 * handler. notifyRouteChanged() reads the route again and calls routeListener only when the text
 * differs. settleRoute() runs a pending callback once and cancels the settle timeout. stop() is
 * final: after it, start() and stop() return at once.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class AudioRouteMonitor {
    public final Context context;
    public final AudioManager audioManager;
    public final Handler handler;
    public final boolean preferHandsFree;
    /**
     * Set once by stop() and never cleared, so a stopped monitor cannot be started again.
     */
    public boolean released;
    public boolean routeActive;
    public final HashSet deviceIds;
    public SingleArgFunctionRef routeListener;
    public String currentRoute;
    public NullaryFunction routeReadyCallback;

    public abstract String readCurrentRoute();
    public abstract void onInit();
    public abstract void onDevicesRemoved(List devices);
    public abstract void onDevicesAdded(ArrayList devices);
    public abstract void onStopped();

    public AudioRouteMonitor(Context context, AudioManager audioManager, boolean preferHandsFree, Handler handler) {
        this.context = context;
        this.audioManager = audioManager;
        this.preferHandsFree = preferHandsFree;
        this.handler = handler;
        this.deviceIds = new HashSet();
        this.settleTimeout = new TaskRunnable(22, this);
        this.deviceCallback = new DeviceCallback(2, this);
    }

    public final TaskRunnable settleTimeout;
    public final DeviceCallback deviceCallback;

    public final void stop() {
        if (this.released) {
            return;
        }
        this.released = true;
        this.routeActive = false;
        this.routeReadyCallback = null;
        // Cancels the posted settle timeout so it cannot fire once the monitor is released.
        this.handler.removeCallbacks(this.settleTimeout);
        try {
            // A failed unregister is only logged, so onStopped() still runs.
            this.audioManager.unregisterAudioDeviceCallback(this.deviceCallback);
        } catch (RuntimeException e) {
            WarningLogger.warn("device callback: ", e.getMessage(), "AcmeLive");
        }
        onStopped();
    }

    public final void notifyRouteChanged() {
        // Before start() or after stop() this flag is false and route changes are ignored.
        if (this.routeActive) {
            String route = readCurrentRoute();
            // equals is called on the new value, so readCurrentRoute() must not return null; a
            // null currentRoute always counts as a change.
            if (!route.equals(this.currentRoute)) {
                this.currentRoute = route;
                Log.i("AcmeLive", "route now ".concat(route));
                SingleArgFunctionRef listener = this.routeListener;
                if (listener != null) {
                    listener.invoke(route);
                }
            }
        }
    }

    /**
     * The route has settled: drops the settle timeout and runs the pending callback at most once.
     * The field is cleared before invoking, so a re-entrant call finds null.
     */
    public final void settleRoute() {
        NullaryFunction callback = this.routeReadyCallback;
        if (callback == null) {
            return;
        }
        this.routeReadyCallback = null;
        this.handler.removeCallbacks(this.settleTimeout);
        callback.invoke();
    }

    public final void start() {
        if (this.released) {
            return;
        }
        AudioDeviceInfo[] devices = this.audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
        for (AudioDeviceInfo device : devices) {
            this.deviceIds.add(device.getId());
        }
        // Taking a baseline here means the first notifyRouteChanged() reports only a real change.
        this.currentRoute = readCurrentRoute();
        this.routeActive = true;
        // Registered last, so callbacks on the handler see the device set and route already filled
        // in.
        this.audioManager.registerAudioDeviceCallback(this.deviceCallback, this.handler);
    }
}
