/*
 * Passes each platform routing-change notification to a static handler, along with the tracker
 * given at construction and the routing source.
 */
package unnamed;

import android.media.AudioRouting;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
    public final AudioRoutingTracker owner;

    public RoutingChangeListener(AudioRoutingTracker tracker) {
        this.owner = tracker;
    }

    @Override // android.media.AudioRouting.OnRoutingChangedListener
    public final void onRoutingChanged(AudioRouting audioRouting) {
        AudioRoutingTracker.handleRoutingChanged(this.owner, audioRouting);
    }
}
