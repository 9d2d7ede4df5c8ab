/*
 * Watches an AudioTrack's routed device through a routing listener that the constructor adds and
 * release removes; release must be called to stop the callbacks. handleRoutingChanged keeps the
 * last device and runs onChange only when the device really changes.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Log;

/**
 * Follows the device an AudioTrack plays to (API 24+) and runs onChange when it moves to another
 * device, on the given handler's thread.
 */
public final class AudioRoutingTracker {
    public final AudioTrack track;
    public final Runnable onChange;
    public final RoutingChangeListener listener;
    public AudioDeviceInfo routedDevice;

    public AudioRoutingTracker(AudioTrack track, Handler handler, Runnable onChange) {
        this.track = track;
        this.onChange = onChange;
        // Starting from the current device means a first callback for that same device does not
        // count as a change.
        this.routedDevice = track.getRoutedDevice();
        this.listener = new RoutingChangeListener(this);
        track.addOnRoutingChangedListener(this.listener, handler);
    }

    public static void handleRoutingChanged(AudioRoutingTracker owner, AudioRouting routing) {
        AudioDeviceInfo device = routing.getRoutedDevice();
        AudioDeviceInfo previous = owner.routedDevice;
        // Null devices are ignored, and ids are compared rather than objects, so a fresh
        // AudioDeviceInfo for the same device does not trigger onChange.
        if (device == null || (previous != null && previous.getId() == device.getId())) {
            return;
        }
        owner.routedDevice = device;
        Log.i("AcmeLive", "playing to " + AudioDeviceTypes.deviceTypeName(device.getType()));
        owner.onChange.run();
    }

    public final void release() {
        this.track.removeOnRoutingChangedListener(this.listener);
    }
}
