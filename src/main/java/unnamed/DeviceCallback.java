/*
 * Listens for audio device changes and keeps the monitor's id set in step with them. Each callback
 * filters the reported devices against that set, then forwards the filtered list to the monitor.
 * Nothing is forwarded when the list comes out empty or the monitor is released.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.util.ArrayList;

/**
 * Passes device changes to an AudioRouteMonitor, only for ids it has not seen (added) or has seen
 * (removed), so the devices reported on registration are not taken for new ones.
 */
public final class DeviceCallback extends AudioDeviceCallback {
    public final int kind;
    public final AudioRouteMonitor monitor;

    public DeviceCallback(int kind, AudioRouteMonitor monitor) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        ArrayList added = new ArrayList();
        for (AudioDeviceInfo device : addedDevices) {
            // The id set is updated even when the monitor is released; only forwarding is skipped.
            // With ids {1, 2} held, an add of [2, 3] forwards only device 3.
            if (this.monitor.deviceIds.add(device.getId())) {
                added.add(device);
            }
        }
        if (!added.isEmpty() && !this.monitor.released) {
            this.monitor.onDevicesAdded(added);
        }
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        ArrayList removed = new ArrayList();
        for (AudioDeviceInfo device : removedDevices) {
            // Removal mirrors add: with ids {1, 3} held, a removal of [3, 5] forwards only device
            // 3 and leaves {1}.
            if (this.monitor.deviceIds.remove(device.getId())) {
                removed.add(device);
            }
        }
        if (!removed.isEmpty() && !this.monitor.released) {
            this.monitor.onDevicesRemoved(removed);
        }
    }
}
