/*
 * Picks the audio communication device and keeps it picked as devices come and go. Start-up,
 * device additions and device removals all end in selectDevice. That method filters out ids that
 * refused earlier, takes the first type from a preference list and asks the audio manager to route
 * to it. Refusals are recorded, so the next pass skips them. The selected device, the refused-id
 * set and the flag saying a device was set are shared across these calls. onStopped removes the
 * listener and any pending retry, and clears the device only if one was set.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class CommunicationDeviceSelector extends AudioRouteMonitor {

    /**
     * Ids whose setCommunicationDevice call returned false or threw; they stay excluded from
     * candidates until the device is reported as added again.
     */
    public final HashSet refusedDeviceIds = new HashSet();
    /**
     * Posted 2000 ms after asking for a Bluetooth device; cancelled once that device is confirmed
     * current, when a different device is chosen, or on stop.
     */
    public final TaskRunnable retryRunnable = new TaskRunnable(5, this);
    /**
     * Registered in onInit on the main executor and removed in onStopped.
     */
    public final AudioDeviceListener deviceChangedListener = new AudioDeviceListener(this);
    /**
     * Last device asked for; null when nothing is chosen, after a refusal, or after it was
     * removed.
     */
    public AudioDeviceInfo selectedDevice;
    /**
     * Set on the first attempt to set a device and never reset here; onStopped checks it before
     * calling clearCommunicationDevice.
     */
    public boolean communicationDeviceSet;

    public CommunicationDeviceSelector(Context context, AudioManager audioManager, boolean preferHandsFree, Handler handler) {
        super(context, audioManager, preferHandsFree, handler);
    }

    @Override
    public final void onInit() {
        // The main executor delivers change callbacks on the main thread.
        this.audioManager.addOnCommunicationDeviceChangedListener(this.context.getMainExecutor(), this.deviceChangedListener);
        selectDevice();
    }

    @Override
    public final void onDevicesAdded(ArrayList addedDevices) {
        Iterable<AudioDeviceInfo> iterable = addedDevices;
        for (AudioDeviceInfo device : iterable) {
            // A device that reappears gets another chance even if it refused before.
            this.refusedDeviceIds.remove(device.getId());
        }
        selectDevice();
    }

    @Override
    public final void onDevicesRemoved(List removedDevices) {
        // Only removal of the selected device matters: dropping the selection makes selectDevice
        // treat the next pick as a change and ask again.
        if (!removedDevices.isEmpty()) {
            Iterator it = removedDevices.iterator();
            while (it.hasNext()) {
                AudioDeviceInfo removed = (AudioDeviceInfo) it.next();
                AudioDeviceInfo selected = this.selectedDevice;
                if (selected != null && removed.getId() == selected.getId()) {
                    this.selectedDevice = null;
                    break;
                }
            }
        }
        selectDevice();
    }

    @Override
    public final void onStopped() {
        // A pending retry is cancelled first so it cannot fire after stop.
        this.handler.removeCallbacks(this.retryRunnable);
        // A RuntimeException from listener removal is logged and teardown continues.
        try {
            audioManager.removeOnCommunicationDeviceChangedListener(this.deviceChangedListener);
        } catch (RuntimeException e) {
            WarningLogger.warn("communication device listener: ", e.getMessage(), "StreamApp");
        }
        // Routing is cleared only when this selector set a device.
        if (this.communicationDeviceSet) {
            try {
                audioManager.clearCommunicationDevice();
            } catch (RuntimeException e) {
                WarningLogger.warn("clearCommunicationDevice: ", e.getMessage(), "StreamApp");
            }
        }
    }

    @Override
    public final String readCurrentRoute() {
        // Prefers the device the system reports as current, then the last one asked for; with
        // neither, type -1 is named.
        AudioDeviceInfo device = this.audioManager.getCommunicationDevice();
        if (device == null) {
            device = this.selectedDevice;
        }
        int type = device != null ? device.getType() : -1;
        return AudioDeviceTypes.deviceTypeName(type);
    }

    public final void selectDevice() {
        // a device that refuses is remembered and the selection is retried without it
        while (!this.released) {
            ArrayList candidates = new ArrayList();
            Iterator<AudioDeviceInfo> available = audioManager.getAvailableCommunicationDevices().iterator();
            while (available.hasNext()) {
                AudioDeviceInfo device = available.next();
                if (!this.refusedDeviceIds.contains(device.getId())) {
                    candidates.add(device);
                }
            }
            // candidateTypes is index-aligned with candidates, so an index found in the types
            // picks the device at the same position.
            ArrayList candidateTypes = new ArrayList(CollectionUtils.sizeOrDefault(candidates));
            Iterator candidateIt = candidates.iterator();
            while (candidateIt.hasNext()) {
                candidateTypes.add(((AudioDeviceInfo) candidateIt.next()).getType());
            }
            // the first preferred type that is available wins
            Iterator preferred = (this.preferHandsFree ? AudioDeviceTypes.preferredTypesHandsFree : AudioDeviceTypes.preferredTypes).iterator();
            int index = -1;
            while (preferred.hasNext()) {
                // Example: with candidate types [7, 2] and a preference list starting 2, 7, type 2
                // is found at index 1, so candidates.get(1) is chosen. If no preferred type
                // matches, index ends at -1.
                index = candidateTypes.indexOf(((Number) preferred.next()).intValue());
                if (index >= 0) {
                    break;
                }
            }
            // The bounds check also turns the -1 from no match into null.
            AudioDeviceInfo chosen = (AudioDeviceInfo) (index >= 0 && index < candidates.size() ? candidates.get(index) : null);
            // With no usable candidate, settleRoute and notifyRouteChanged still run with the
            // selection cleared.
            if (chosen == null) {
                this.selectedDevice = null;
                settleRoute();
                notifyRouteChanged();
                return;
            }
            // Devices are compared by id, so asking again for the selected device is skipped and
            // only the confirmation check below runs.
            boolean changed = true;
            AudioDeviceInfo previousDevice = this.selectedDevice;
            if (previousDevice != null && chosen.getId() == previousDevice.getId()) {
                changed = false;
            }
            if (changed) {
                // A retry pending for an earlier device is dropped before switching.
                this.handler.removeCallbacks(this.retryRunnable);
                this.selectedDevice = chosen;
                // Set before the call, so onStopped still clears routing even if the request
                // threw.
                this.communicationDeviceSet = true;
                boolean accepted;
                try {
                    // A thrown exception counts as a refusal, the same as a false return.
                    accepted = audioManager.setCommunicationDevice(chosen);
                } catch (RuntimeException e) {
                    WarningLogger.warn("setCommunicationDevice: ", e.getMessage(), "StreamApp");
                    accepted = false;
                }
                if (!accepted) {
                    StringBuilder description = new StringBuilder();
                    description.append(AudioDeviceTypes.deviceTypeName(chosen.getType()));
                    description.append(" (type ");
                    description.append(chosen.getType());
                    description.append(", ");
                    description.append(chosen.getProductName());
                    description.append(')');
                    Log.w("StreamApp", "refused: " + description);
                    // selectedDevice is reset so that, on the next pass, any pick counts as a
                    // change.
                    this.refusedDeviceIds.add(chosen.getId());
                    this.selectedDevice = null;
                    continue;
                }
                StringBuilder description = new StringBuilder();
                description.append(AudioDeviceTypes.deviceTypeName(chosen.getType()));
                description.append(" (type ");
                description.append(chosen.getType());
                description.append(", ");
                description.append(chosen.getProductName());
                description.append(')');
                Log.i("StreamApp", "asked for " + description);
                // For Bluetooth types a retry is scheduled 2000 ms out; the check below cancels it
                // if the device is already current.
                if (AudioDeviceTypes.BLUETOOTH_TYPES.contains(chosen.getType())) {
                    this.handler.postDelayed(this.retryRunnable, 2000L);
                }
            }
            // The route counts as settled only when the system reports the chosen device as
            // current. Otherwise the method returns and waits for a later event or the retry.
            AudioDeviceInfo currentDevice = audioManager.getCommunicationDevice();
            if (currentDevice != null && currentDevice.getId() == chosen.getId()) {
                this.handler.removeCallbacks(this.retryRunnable);
                settleRoute();
                notifyRouteChanged();
            }
            return;
        }
    }
}
