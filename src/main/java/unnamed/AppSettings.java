/*
 * An immutable value object. The constructor stores the three settings as given and never checks
 * the theme string.
 */
package unnamed;

/** The Dart side's settings: language, map theme ("auto", "day" or "night") and voice mute. */
public final class AppSettings {
    public final String language;
    public final String mapTheme;
    public final boolean muted;

    public AppSettings(String language, String mapTheme, boolean muted) {
        this.language = language;
        this.mapTheme = mapTheme;
        this.muted = muted;
    }
}
