/*
 * Single-value enum choosing the puck-following bearing.
 */
package unnamed;

/** Bearing of the follow-puck camera: FOLLOW_PUCK turns the map with the puck's heading. */
public enum FollowPuckBearing {
    FOLLOW_PUCK
}
