/*
 * Immutable; both times are fixed in the constructor and never change afterwards.
 */
package unnamed;

/** An event's sample time and the manifest publish time that the event carries (ms since the epoch). */
public final class EventTiming {
    public final long eventTimeUs;
    public final long manifestPublishTimeMs;

    public EventTiming(long eventTimeUs, long manifestPublishTimeMs) {
        this.eventTimeUs = eventTimeUs;
        this.manifestPublishTimeMs = manifestPublishTimeMs;
    }
}
