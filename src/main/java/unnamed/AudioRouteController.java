/*
 * Chooses and applies an audio output route (Bluetooth SCO, wired headset or speaker) on top of
 * AudioRouteMonitor. The route is applied again at init and whenever output devices are added or
 * removed. applyRouting reads the current outputs, picks a route, drives AudioManager's
 * speakerphone and SCO calls, then calls notifyRouteChanged. An SCO state receiver and a delayed
 * task both use the shared handler. Flags track SCO progress, an earlier SCO failure and whether
 * the speakerphone was touched, so onStopped can stop SCO and restore the speakerphone state
 * captured at construction.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AudioRouteController extends AudioRouteMonitor {

    /**
     * Checked once at construction. When false, onInit registers no receiver and applyRouting only
     * settles and reports the route, never setting it.
     */
    public final boolean hasModifyPermission;
    /**
     * The speakerphone state before any change. onStopped restores it only when
     * speakerphoneOverridden was set by a routing pass.
     */
    public final boolean wasSpeakerphoneOn;

    public boolean speakerphoneOverridden;
    /**
     * Set when SCO start is requested. scoConnected and bluetoothConnected are cleared at each
     * start and stop, and readCurrentRoute reports "bluetooth" only while bluetoothConnected is
     * true.
     */
    public boolean bluetoothScoActive;
    public boolean scoConnected;
    public boolean bluetoothConnected;
    /**
     * Set when startBluetoothSco throws, which blocks SCO in applyRouting until onDevicesAdded
     * sees a TYPE_BLUETOOTH_SCO output again.
     */
    public boolean scoUnavailable;
    public boolean scoReceiverRegistered;

    /**
     * Posted 2000 ms after SCO starts, and removed by stopBluetoothSco and onStopped.
     */
    public final TaskRunnable scoTimeoutRunnable;

    public final ScoStateReceiver scoReceiver;

    public AudioRouteController(Context context, AudioManager audioManager, boolean preferHandsFree, Handler handler) {
        super(context, audioManager, preferHandsFree, handler);
        hasModifyPermission = Objects2.checkSelfPermission(context, Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED;
        wasSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        scoTimeoutRunnable = new TaskRunnable(20, this);
        scoReceiver = new ScoStateReceiver(this, handler);
    }

    @Override
    public final void onInit() {
        if (!hasModifyPermission) {
            Log.w("TalkRelay", "no MODIFY_AUDIO_SETTINGS: the route stays the system's");
        } else {
            // The flag records the registration so that onStopped unregisters only a receiver that
            // was actually registered.
            Objects2.registerReceiver(context, scoReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED), Context.RECEIVER_EXPORTED);
            scoReceiverRegistered = true;
        }
        // Runs even without the permission, so the initial route is still settled and reported.
        applyRouting();
    }

    @Override
    public final void onDevicesAdded(ArrayList devices) {
        if (!devices.isEmpty()) {
            Iterator it = devices.iterator();
            while (it.hasNext()) {
                int deviceType = ((AudioDeviceInfo) it.next()).getType();
                // A newly added SCO output clears an earlier failure, so this routing pass may try
                // SCO again.
                if (deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    scoUnavailable = false;
                    break;
                }
            }
        }
        applyRouting();
    }

    @Override
    public final void onDevicesRemoved(List devices) {
        applyRouting();
    }

    @Override
    public final void onStopped() {
        // The pending SCO task is removed first, so it cannot fire after teardown.
        handler.removeCallbacks(scoTimeoutRunnable);
        if (scoReceiverRegistered) {
            try {
                // Unregister errors are logged rather than thrown, so the SCO stop and the
                // speakerphone restore still run.
                context.unregisterReceiver(scoReceiver);
            } catch (RuntimeException e) {
                WarningLogger.warn("SCO receiver: ", e.getMessage(), "TalkRelay");
            }
            scoReceiverRegistered = false;
        }
        stopBluetoothSco();
        if (speakerphoneOverridden) {
            try {
                audioManager.setSpeakerphoneOn(wasSpeakerphoneOn);
            } catch (RuntimeException e) {
                WarningLogger.warn("speakerphone: ", e.getMessage(), "TalkRelay");
            }
        }
    }

    @Override
    public final String readCurrentRoute() {
        // Checks run in priority order: a connected Bluetooth link first, then speakerphone, then
        // a headset type among outputs, else "earpiece".
        if (bluetoothConnected) return "bluetooth";
        if (audioManager.isSpeakerphoneOn()) return "speaker";
        return AudioDeviceTypes.containsHeadsetType(getAvailableDeviceTypes()) ? "headset" : "earpiece";
    }

    public final void applyRouting() {
        // After release, routing requests are ignored.
        if (released) return;
        if (!hasModifyPermission) {
            settleRoute();
            notifyRouteChanged();
            return;
        }
        ArrayList availableDeviceTypes = getAvailableDeviceTypes();
        // SCO needs preferHandsFree, no earlier SCO failure, off-call SCO support and an SCO
        // output present.
        boolean scoAllowed = preferHandsFree && !scoUnavailable;
        boolean isBluetoothScoAvailableOffCall = audioManager.isBluetoothScoAvailableOffCall();
        // For example, preferHandsFree true, no earlier failure, off-call SCO supported and
        // outputs containing TYPE_BLUETOOTH_SCO gives SCO. With preferHandsFree false and a
        // headset type present, the result is WIRED; otherwise SPEAKER.
        AudioRoute route = scoAllowed && isBluetoothScoAvailableOffCall && availableDeviceTypes.contains(AudioDeviceInfo.TYPE_BLUETOOTH_SCO) ? AudioRoute.SCO : AudioDeviceTypes.containsHeadsetType(availableDeviceTypes) ? AudioRoute.WIRED : AudioRoute.SPEAKER;

        switch (route) {
            case SCO:
                // SCO is started only once. Speakerphone is turned off first, and the connection
                // flags are reset until set outside this method.
                if (!bluetoothScoActive) {
                    if (audioManager.isSpeakerphoneOn()) audioManager.setSpeakerphoneOn(false);
                    speakerphoneOverridden = true;
                    bluetoothScoActive = true;
                    scoConnected = false;
                    bluetoothConnected = false;
                    try {
                        audioManager.startBluetoothSco();
                        audioManager.setBluetoothScoOn(true);
                        // The delayed task is posted only after both SCO calls succeed.
                        handler.postDelayed(scoTimeoutRunnable, 2000L);
                    } catch (RuntimeException e) {
                        WarningLogger.warn("startBluetoothSco: ", e.getMessage(), "TalkRelay");
                        // route again with SCO marked unavailable
                        scoUnavailable = true;
                        stopBluetoothSco();
                        // This nested pass cannot pick SCO again, because scoUnavailable is now
                        // true, so it ends in WIRED or SPEAKER and notifies itself.
                        applyRouting();
                        return;
                    }
                } else if (bluetoothConnected) {
                    // SCO is already running and connected, so the route only settles.
                    settleRoute();
                }
                break;
            case WIRED:
                stopBluetoothSco();
                if (audioManager.isSpeakerphoneOn()) audioManager.setSpeakerphoneOn(false);
                speakerphoneOverridden = true;
                settleRoute();
                break;
            case SPEAKER:
                stopBluetoothSco();
                if (!audioManager.isSpeakerphoneOn()) audioManager.setSpeakerphoneOn(true);
                speakerphoneOverridden = true;
                settleRoute();
                break;
            default:
                BranchChecks.noMatch();
                return;
        }
        // Also reached while SCO is requested but not yet connected, in which case no settleRoute
        // ran.
        notifyRouteChanged();
    }

    public final ArrayList getAvailableDeviceTypes() {
        AudioDeviceInfo[] infos = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        // Holds boxed int types, so contains(AudioDeviceInfo.TYPE_BLUETOOTH_SCO) autoboxes and
        // matches by value.
        ArrayList devices = new ArrayList(infos.length);
        for (AudioDeviceInfo info : infos) {
            devices.add(info.getType());
        }
        return devices;
    }

    public final void stopBluetoothSco() {
        handler.removeCallbacks(scoTimeoutRunnable);
        // The task is removed even when SCO is inactive. Flags are cleared before the AudioManager
        // calls, so a throw there still leaves SCO marked off.
        if (!bluetoothScoActive) return;
        bluetoothScoActive = false;
        scoConnected = false;
        bluetoothConnected = false;
        try {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        } catch (RuntimeException e) {
            WarningLogger.warn("stopBluetoothSco: ", e.getMessage(), "TalkRelay");
        }
    }
}
