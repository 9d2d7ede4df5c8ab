/*
 * Carries one message to a PlayerTarget together with the Handler it must run on. The cancel,
 * delivery and processing flags are set under the object's monitor, and markDelivered wakes any
 * thread waiting on it.
 */
package unnamed;

import android.os.Handler;

/** A message for a player target, delivered on the target's handler. */
public final class PendingPlayerMessage {
    public final PlayerTarget target;
    public final Handler handler;
    public final int type;
    public final Object data;
    public boolean canceled;
    public boolean delivered;
    public boolean processed;

    public PendingPlayerMessage(PlayerTarget target, Handler handler, int type, Object data) {
        this.target = target;
        this.handler = handler;
        this.type = type;
        this.data = data;
    }

    public synchronized void cancel() {
        canceled = true;
    }

    public synchronized void markDelivered(boolean isDelivered) {
        // The OR keeps a delivery once it has been recorded; processed is set whether or not
        // delivery succeeded.
        delivered |= isDelivered;
        processed = true;
        notifyAll();
    }
}
