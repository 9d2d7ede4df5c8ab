/*
 * Wraps the LanguageRange constructor in a static method. verifyLocaleApi has an empty body and
 * does nothing when called.
 */
package unnamed;

import java.util.Locale;

/** Small API calls kept out of line. */
public final class ApiOutlines {
    public static Locale.LanguageRange newLanguageRange(String range) {
        return new Locale.LanguageRange(range);
    }

    /** Locale.LanguageRange needs API 26; the callers have checked it. */
    public static void verifyLocaleApi() {
    }
}
