/*
 * Handles clicks on a NavigationScreen button chosen by kind. Any kind other than 2 shows the
 * phone toast. Kind 2 fetches the DartBridge on each click and sends setMuted with the negation of
 * the screen's current muted state.
 */
package unnamed;

import androidx.car.app.model.OnClickListener;

import java.util.Collections;

/** A NavigationScreen button: 0 and 1 open the app on the phone, 2 asks the Dart side to switch the voice mute. */
public final class ScreenClickListener implements OnClickListener {
    public final NavigationScreen screen;
    public final int kind;

    public ScreenClickListener(NavigationScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        if (kind != 2) {
            screen.showPhoneToast();
            return;
        }
        DartBridge dartBridge = (DartBridge) screen.dartBridgeSource.invoke();
        // With no bridge available the click does nothing.
        if (dartBridge != null) {
            dartBridge.channel.invokeMethod("setMuted", Collections.singletonMap("muted", !screen.state.muted));
        }
    }
}
