/*
 * Connects the device's locales to a channel. It picks the best supported locale and sends the
 * configuration's locales out. The constructor installs a handler as the second member of the
 * shared transition pair. pushLocale sends through the first member, which must be a
 * MethodChannel. findBestLocale tries device locales in order of preference and falls back to the
 * first supported locale.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class LocaleManager {
    public final Context context;
    public final DelegatingTransition transition;

    public LocaleManager(Context hostContext, DelegatingTransition transition) {
        MixedPlatformHandler handler = new MixedPlatformHandler(23, this);
        this.context = hostContext;
        this.transition = transition;
        transition.second = handler;
    }

    /**
     * Accepts underscores or hyphens. "zh_Hant_TW" splits into zh, Hant and TW, giving language
     * zh, script Hant and region TW; "en-US" gives language en and region US. A second part is a
     * script only if it has four characters, and the next part is a region only if it has two or
     * three. Any other parts are ignored.
     */
    public static Locale parseLocale(String localeName) {
        Locale.Builder builder = new Locale.Builder();
        String[] split = localeName.replace('_', '-').split("-");
        builder.setLanguage(split[0]);
        int i = 1;
        if (split.length > 1 && split[1].length() == 4) {
            builder.setScript(split[1]);
            i = 2;
        }
        if (split.length > i && split[i].length() >= 2 && split[i].length() <= 3) {
            builder.setRegion(split[i]);
        }
        return builder.build();
    }

    public final Locale findBestLocale(ArrayList supportedLocales) {
        // An empty list returns null rather than a default.
        if (supportedLocales.isEmpty()) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            ArrayList ranges = new ArrayList();
            LocaleList locales = this.context.getResources().getConfiguration().getLocales();
            int size = locales.size();
            // Adds three ranges for each device locale, in this order: the full tag, the bare
            // language, and the language with a wildcard. For de-CH the ranges are de-CH, de and
            // de-*.
            for (int i = 0; i < size; i++) {
                Locale locale = locales.get(i);
                String language = locale.getLanguage();
                if (!locale.getScript().isEmpty()) {
                    language = language + "-" + locale.getScript();
                }
                if (!locale.getCountry().isEmpty()) {
                    language = language + "-" + locale.getCountry();
                }
                ranges.add(ApiOutlines.newLanguageRange(language));
                ApiOutlines.verifyLocaleApi();
                ranges.add(ApiOutlines.newLanguageRange(locale.getLanguage()));
                ApiOutlines.verifyLocaleApi();
                ranges.add(new Locale.LanguageRange(locale.getLanguage() + "-*"));
            }
            // lookup returns the supported locale that matches the earliest range, so earlier
            // device locales and exact tags win.
            Locale match = Locale.lookup(ranges, supportedLocales);
            if (match != null) {
                return match;
            }
        } else {
            LocaleList locales = this.context.getResources().getConfiguration().getLocales();
            // For each device locale in order, three passes run: exact equality, then the device
            // language against the candidate's whole tag, then language only.
            for (int i = 0; i < locales.size(); i++) {
                Locale deviceLocale = locales.get(i);
                Iterator exactCandidates = supportedLocales.iterator();
                while (exactCandidates.hasNext()) {
                    Locale candidate = (Locale) exactCandidates.next();
                    if (deviceLocale.equals(candidate)) {
                        return candidate;
                    }
                }
                Iterator tagCandidates = supportedLocales.iterator();
                while (tagCandidates.hasNext()) {
                    Locale candidate = (Locale) tagCandidates.next();
                    if (deviceLocale.getLanguage().equals(candidate.toLanguageTag())) {
                        return candidate;
                    }
                }
                Iterator languageCandidates = supportedLocales.iterator();
                while (languageCandidates.hasNext()) {
                    Locale candidate = (Locale) languageCandidates.next();
                    if (deviceLocale.getLanguage().equals(candidate.getLanguage())) {
                        return candidate;
                    }
                }
            }
        }
        // Reached when no range or pass found a match.
        return (Locale) supportedLocales.get(0);
    }

    public final void pushLocale(Configuration configuration) {
        ArrayList localeList = new ArrayList();
        LocaleList locales = configuration.getLocales();
        int size = locales.size();
        for (int i = 0; i < size; i++) {
            localeList.add(locales.get(i));
        }
        // Turns each locale into four strings: language, country, script and variant. Two locales
        // give eight entries, and empty parts stay as empty strings.
        ArrayList localeData = new ArrayList();
        Iterator it = localeList.iterator();
        while (it.hasNext()) {
            Locale locale = (Locale) it.next();
            localeData.add(locale.getLanguage());
            localeData.add(locale.getCountry());
            localeData.add(locale.getScript());
            localeData.add(locale.getVariant());
        }
        ((MethodChannel) this.transition.first).invokeMethod("setLocale", localeData, null);
    }
}
