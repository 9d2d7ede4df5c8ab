/*
 * Computes a piecewise speed factor from timestamps in ms; a stopTime below zero means no stop has
 * begun.
 */
package unnamed;

/**
 * The speed curve of an auto-scroll: rises from 0 to 0.5 over rampUpDuration ms after startTime;
 * after stopTime it goes from (1 - stopValue) to 1 over rampDownDuration ms.
 */
public final class AutoScroller {
    public long startTime = Long.MIN_VALUE, stopTime = -1, deltaTime;
    public float stopValue;
    public int rampUpDuration = 500, rampDownDuration = 500;
    /** Pixels per ms, signed by direction. */
    public float velocity;

    public float valueAt(long now) {
        if (now < startTime) return 0f;
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * Math.min(1f, (now - startTime) / (float) rampUpDuration);
        }
        // E.g. with stopValue 0.5 and rampDownDuration 500, 250 ms after stopTime gives 0.5 + 0.5
        // * 0.5 = 0.75.
        return (1f - stopValue) + stopValue * Math.min(1f, (now - stopTime) / (float) rampDownDuration);
    }
}
