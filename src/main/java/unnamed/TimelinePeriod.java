/*
 * Mutable holder of one period uid, which stays null until a caller sets it.
 */
package unnamed;

/** A period of a timeline: its uid. */
public final class TimelinePeriod {
    public Object uid;
}
