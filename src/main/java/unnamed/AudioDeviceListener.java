/*
 * Relays system communication-device changes to a CommunicationDeviceSelector, which runs its
 * device choice again.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/** The system changed the communication device: the selector checks its choice again. */
public final class AudioDeviceListener implements AudioManager.OnCommunicationDeviceChangedListener {
    public final CommunicationDeviceSelector selector;

    public AudioDeviceListener(CommunicationDeviceSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onCommunicationDeviceChanged(AudioDeviceInfo device) {
        // The reported device is not passed on; the selector is only asked to select again.
        this.selector.selectDevice();
    }
}
