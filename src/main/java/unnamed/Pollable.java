/*
 * Contract for a source that reports readiness and supplies a Signal.
 */
package unnamed;

public interface Pollable {
    Signal provideValue();

    boolean isReady();
}
