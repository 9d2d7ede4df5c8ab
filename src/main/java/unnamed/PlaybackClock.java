/*
 * Turns a PcmPlayer's raw track head positions, each passed with the current time, into frames
 * played and flags for underrun and stall.
 */
package unnamed;

/**
 * Playback progress of a PcmPlayer, counted in frames from startHead (the track's head position
 * at the last rebase). Guarded by the player's lock.
 */
public final class PlaybackClock {
    /** How long the head may stand still with audio pending before playback counts as stalled. */
    public static final long STALL_MS = 1000L;

    public long framesWritten;
    public long framesPlayed;
    public int startHead;
    public boolean stalled;
    public boolean underrun;
    public int lastHead;
    public long lastUpdateMs;

    /** Takes a new head position; a head that stands still while audio is pending marks a stall. */
    public final void update(int head, long nowMs) {
        // Frames played never exceed frames written. With startHead 1,000, head 5,000 and 3,000
        // frames written, framesPlayed is 3,000 and underrun is true.
        this.framesPlayed = Math.min(this.framesWritten, head - this.startHead);
        this.underrun = this.framesPlayed >= this.framesWritten;
        // Any head movement, or an underrun, restarts the stall timer, so a drained, idle track
        // never counts as stalled.
        if (head != this.lastHead || this.underrun) {
            this.lastHead = head;
            this.lastUpdateMs = nowMs;
            this.stalled = false;
        } else if (nowMs - this.lastUpdateMs >= STALL_MS) {
            this.stalled = true;
        }
    }
}
