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
import java.util.Set;
import java.util.concurrent.Executor;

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
        AudioManager audioManager = this.audioManager;
        Executor mainExecutor = this.context.getMainExecutor();
        // The listener is registered before the first selectDevice call.
        audioManager.addOnCommunicationDeviceChangedListener(mainExecutor, this.deviceChangedListener);
        selectDevice();
    }

    @Override
    public final void onDevicesAdded(ArrayList addedDevices) {
        Iterable<AudioDeviceInfo> iterable = addedDevices;
        // A newly added device gets another chance, even if an earlier device with the same id
        // refused.
        for (AudioDeviceInfo it : iterable) {
            HashSet hashSet = this.refusedDeviceIds;
            hashSet.remove(Integer.valueOf(it.getId()));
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
        AudioManager audioManager = this.audioManager;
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
        Set bluetoothTypes = AudioDeviceTypes.BLUETOOTH_TYPES;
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
            AudioManager audioManager = this.audioManager;
            List<AudioDeviceInfo> availableCommunicationDevices = audioManager.getAvailableCommunicationDevices();
            ArrayList candidates = new ArrayList();
            Iterator<AudioDeviceInfo> it = availableCommunicationDevices.iterator();
            while (it.hasNext()) {
                AudioDeviceInfo next = it.next();
                if (!this.refusedDeviceIds.contains(Integer.valueOf(next.getId()))) {
                    candidates.add(next);
                }
            }
            // candidateTypes keeps the order of candidates, so an index into it also indexes
            // candidates.
            ArrayList candidateTypes = new ArrayList(CollectionUtils.sizeOrDefault(candidates));
            Iterator it2 = candidates.iterator();
            while (it2.hasNext()) {
                candidateTypes.add(Integer.valueOf(((AudioDeviceInfo) it2.next()).getType()));
            }
            // the first preferred type that is available wins
            Iterator it3 = (this.preferHandsFree ? AudioDeviceTypes.preferredTypesHandsFree : AudioDeviceTypes.preferredTypes).iterator();
            int index = -1;
            while (it3.hasNext()) {
                index = candidateTypes.indexOf(Integer.valueOf(((Number) it3.next()).intValue()));
                if (index >= 0) {
                    break;
                }
            }
            AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) (index >= 0 && index < candidates.size() ? candidates.get(index) : null);
            // With no usable device the selection is cleared and the route change is still
            // reported.
            if (audioDeviceInfo == null) {
                this.selectedDevice = null;
                cancelPending();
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
                    Set bluetoothTypes = AudioDeviceTypes.BLUETOOTH_TYPES;
                    sb.append(AudioDeviceTypes.deviceTypeName(audioDeviceInfo.getType()));
                    sb.append(" (type ");
                    sb.append(audioDeviceInfo.getType());
                    sb.append(", ");
                    sb.append((Object) audioDeviceInfo.getProductName());
                    sb.append(')');
                    Log.w("StreamApp", "refused: " + ((Object) sb));
                    HashSet hashSet = this.refusedDeviceIds;
                    hashSet.add(Integer.valueOf(audioDeviceInfo.getId()));
                    this.selectedDevice = null;
                    // The loop ends because each refusal removes one id from the candidates, until
                    // none remain or one is accepted.
                    continue;
                }
                StringBuilder sb2 = new StringBuilder();
                Set bluetoothTypes2 = AudioDeviceTypes.BLUETOOTH_TYPES;
                sb2.append(AudioDeviceTypes.deviceTypeName(audioDeviceInfo.getType()));
                sb2.append(" (type ");
                sb2.append(audioDeviceInfo.getType());
                sb2.append(", ");
                sb2.append((Object) audioDeviceInfo.getProductName());
                sb2.append(')');
                Log.i("StreamApp", "asked for " + ((Object) sb2));
                int type = audioDeviceInfo.getType();
                if (AudioDeviceTypes.BLUETOOTH_TYPES.contains(Integer.valueOf(type))) {
                    // Only Bluetooth devices schedule retryRunnable, after 2000 ms; it is removed
                    // once the device is confirmed below.
                    this.handler.postDelayed(this.retryRunnable, 2000L);
                }
            }
            AudioDeviceInfo currentDevice = audioManager.getCommunicationDevice();
            // The route change is reported only when the system names this device as current.
            if (currentDevice != null && currentDevice.getId() == audioDeviceInfo.getId()) {
                this.handler.removeCallbacks(this.retryRunnable);
                cancelPending();
                notifyRouteChanged();
            }
            return;
        }
    }
}
