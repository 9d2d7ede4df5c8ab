/*
 * A single callback that receives a batch of timed cues.
 */
package unnamed;

/** Receives parsed cues. */
public interface CueListener {
    void onCues(TimedCues cues);
}
