/*
 * Reads the SCO audio state from each broadcast and hands the work to the handler, so controller
 * fields change only on that thread. Events are dropped once the controller is released or
 * Bluetooth SCO is inactive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Follows Bluetooth SCO audio for an AudioRouteController, on its handler: a connection settles
 * the SCO route; losing a connected link marks SCO unavailable and routes again.
 */
public final class ScoStateReceiver extends BroadcastReceiver {
    public final AudioRouteController controller;
    public final Handler handler;

    public ScoStateReceiver(AudioRouteController controller, Handler handler) {
        this.controller = controller;
        this.handler = handler;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra defaults to SCO_AUDIO_STATE_ERROR, which matches neither branch and is
        // ignored.
        int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR);
        this.handler.post(() -> {
            if (controller.released || !controller.bluetoothScoActive) {
                return;
            }
            if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                controller.scoConnected = true;
                controller.bluetoothConnected = true;
                // The connection arrived, so the pending SCO timeout is cancelled.
                this.handler.removeCallbacks(controller.scoTimeoutRunnable);
                controller.applyRouting();
            } else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED && controller.scoConnected) {
                controller.scoUnavailable = true;
                controller.stopBluetoothSco();
                controller.applyRouting();
            }
        });
    }
}
