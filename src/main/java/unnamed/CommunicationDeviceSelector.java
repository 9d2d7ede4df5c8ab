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

/**
 * Routes communication audio to the first preferred available device, skips device ids that
 * refused, and selects again whenever devices are added or removed.
 */
public final class CommunicationDeviceSelector extends AudioRouteMonitor {

    public final HashSet refusedDeviceIds = new HashSet();
    public final TaskRunnable retryRunnable = new TaskRunnable(5, this);
    public final AudioDeviceListener deviceChangedListener = new AudioDeviceListener(this);
    public AudioDeviceInfo selectedDevice;
    public boolean communicationDeviceSet;

    public CommunicationDeviceSelector(Context context, AudioManager audioManager, boolean preferHandsFree, Handler handler) {
        super(context, audioManager, preferHandsFree, handler);
    }

    @Override
    public final void onInit() {
        // The listener is registered before the first selectDevice call.
        this.audioManager.addOnCommunicationDeviceChangedListener(this.context.getMainExecutor(), this.deviceChangedListener);
        selectDevice();
    }

    @Override
    public final void onDevicesAdded(ArrayList addedDevices) {
        Iterable<AudioDeviceInfo> iterable = addedDevices;
        // A newly added device gets another chance, even if an earlier device with the same id
        // refused.
        for (AudioDeviceInfo device : iterable) {
            this.refusedDeviceIds.remove(device.getId());
        }
        selectDevice();
    }

    @Override
    public final void onDevicesRemoved(List removedDevices) {
        // Only removal of the selected device clears it; any removal, even an empty list, still
        // reruns selection.
        if (!removedDevices.isEmpty()) {
            Iterator it = removedDevices.iterator();
            while (it.hasNext()) {
                AudioDeviceInfo next = (AudioDeviceInfo) it.next();
                AudioDeviceInfo audioDeviceInfo = this.selectedDevice;
                if (audioDeviceInfo != null && next.getId() == audioDeviceInfo.getId()) {
                    this.selectedDevice = null;
                    break;
                }
            }
        }
        selectDevice();
    }

    @Override
    public final void onStopped() {
        // A pending retryRunnable must not run after stop.
        this.handler.removeCallbacks(this.retryRunnable);
        try {
            audioManager.removeOnCommunicationDeviceChangedListener(this.deviceChangedListener);
        } catch (RuntimeException e) {
            WarningLogger.warn("communication device listener: ", e.getMessage(), "StreamApp");
        }
        // Only a device this instance asked for is cleared; failures here are logged, not thrown.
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
        AudioDeviceInfo audioDeviceInfo = this.audioManager.getCommunicationDevice();
        // When the system reports no device, the last requested one is named; with neither, type
        // -1 is named.
        if (audioDeviceInfo == null) {
            audioDeviceInfo = this.selectedDevice;
        }
        int type = audioDeviceInfo != null ? audioDeviceInfo.getType() : -1;
        return AudioDeviceTypes.deviceTypeName(type);
    }

    public final void selectDevice() {
        // a device that refuses is remembered and the selection is retried without it
        while (!this.released) {
            List<AudioDeviceInfo> availableCommunicationDevices = audioManager.getAvailableCommunicationDevices();
            ArrayList candidates = new ArrayList();
            Iterator<AudioDeviceInfo> it = availableCommunicationDevices.iterator();
            while (it.hasNext()) {
                AudioDeviceInfo next = it.next();
                if (!this.refusedDeviceIds.contains(next.getId())) {
                    candidates.add(next);
                }
            }
            // candidateTypes keeps the order of candidates, so an index into it also indexes
            // candidates.
            ArrayList candidateTypes = new ArrayList(CollectionUtils.sizeOrDefault(candidates));
            Iterator it2 = candidates.iterator();
            while (it2.hasNext()) {
                candidateTypes.add(((AudioDeviceInfo) it2.next()).getType());
            }
            // the first preferred type that is available wins
            Iterator it3 = (this.preferHandsFree ? AudioDeviceTypes.preferredTypesHandsFree : AudioDeviceTypes.preferredTypes).iterator();
            int index = -1;
            while (it3.hasNext()) {
                index = candidateTypes.indexOf(((Number) it3.next()).intValue());
                if (index >= 0) {
                    break;
                }
            }
            AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) (index >= 0 && index < candidates.size() ? candidates.get(index) : null);
            // With no usable device the selection is cleared and the route change is still
            // reported.
            if (audioDeviceInfo == null) {
                this.selectedDevice = null;
                settleRoute();
                notifyRouteChanged();
                return;
            }
            boolean changed = true;
            AudioDeviceInfo previousDevice = this.selectedDevice;
            // Choosing the same id again makes no new request and only checks confirmation below.
            if (previousDevice != null && audioDeviceInfo.getId() == previousDevice.getId()) {
                changed = false;
            }
            if (changed) {
                this.handler.removeCallbacks(this.retryRunnable);
                this.selectedDevice = audioDeviceInfo;
                // This is set before the request, so onStopped clears the device even if the call
                // throws.
                this.communicationDeviceSet = true;
                boolean accepted;
                try {
                    accepted = audioManager.setCommunicationDevice(audioDeviceInfo);
                } catch (RuntimeException e) {
                    WarningLogger.warn("setCommunicationDevice: ", e.getMessage(), "StreamApp");
                    accepted = false;
                }
                if (!accepted) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(AudioDeviceTypes.deviceTypeName(audioDeviceInfo.getType()));
                    sb.append(" (type ");
                    sb.append(audioDeviceInfo.getType());
                    sb.append(", ");
                    sb.append(audioDeviceInfo.getProductName());
                    sb.append(')');
                    Log.w("StreamApp", "refused: " + sb);
                    this.refusedDeviceIds.add(audioDeviceInfo.getId());
                    this.selectedDevice = null;
                    // The loop ends because each refusal removes one id from the candidates, until
                    // none remain or one is accepted.
                    continue;
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append(AudioDeviceTypes.deviceTypeName(audioDeviceInfo.getType()));
                sb2.append(" (type ");
                sb2.append(audioDeviceInfo.getType());
                sb2.append(", ");
                sb2.append(audioDeviceInfo.getProductName());
                sb2.append(')');
                Log.i("StreamApp", "asked for " + sb2);
                if (AudioDeviceTypes.BLUETOOTH_TYPES.contains(audioDeviceInfo.getType())) {
                    // Only Bluetooth devices schedule retryRunnable, after 2000 ms; it is removed
                    // once the device is confirmed below.
                    this.handler.postDelayed(this.retryRunnable, 2000L);
                }
            }
            AudioDeviceInfo currentDevice = audioManager.getCommunicationDevice();
            // The route change is reported only when the system names this device as current.
            if (currentDevice != null && currentDevice.getId() == audioDeviceInfo.getId()) {
                this.handler.removeCallbacks(this.retryRunnable);
                settleRoute();
                notifyRouteChanged();
            }
            return;
        }
    }
}
