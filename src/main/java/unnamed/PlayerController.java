/*
 * Ties a PlaybackSession to a Handler and a poller posted on it. startPolling and dispose switch
 * attached on and off, and a restarting task checks that flag; reconnect and onItemChanged refresh
 * the cached item index.
 */
package unnamed;

import android.os.Handler;

/** Watches a player on a handler: polls its state and notes when its current item changes. */
public final class PlayerController {
    public final Handler handler;
    public final PlaybackSession player;
    public final ActionRunnable poller = new ActionRunnable(0, this);
    public int itemIndex;

    public PlayerController(Handler handler, PlaybackSession player) {
        this.handler = handler;
        this.player = player;
        // The index is cached at construction so that a later change can be noticed.
        this.itemIndex = player.currentItemIndex();
    }

    /** (Re)starts polling now. */
    public void startPolling() {
        // Removing the poller first keeps only one queued, so repeated starts don't stack polls.
        handler.removeCallbacks(poller);
        handler.post(poller);
        attached = true;
    }

    /** Stops polling. */
    public void dispose() {
        handler.removeCallbacks(poller);
        attached = false;
    }

    public void onItemChanged() {
        itemIndex = player.currentItemIndex();
    }

    /** Whether polling runs (TaskRunnable kind 2 restarts it only then). */
    public boolean attached;

    public boolean isAttached() {
        return attached;
    }

    /** Restarts polling from the player's current item. */
    public void reconnect() {
        itemIndex = player.currentItemIndex();
        startPolling();
    }
}
