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

    /**
     * Installs its handler as the transition's second element; pushLocale uses the first element
     * as a MethodChannel.
     */
    public LocaleManager(Context hostContext, DelegatingTransition transition) {
        MixedPlatformHandler handler = new MixedPlatformHandler(23, this);
        this.context = hostContext;
        this.transition = transition;
        transition.second = handler;
    }

    /**
     * Accepts "_" or "-" separators, e.g. "zh_Hant_TW". A 4-letter second part becomes the script,
     * and a following 2 to 3 letter part becomes the region. Other parts are ignored.
     * Locale.Builder throws IllformedLocaleException on invalid subtags.
     */
    public static Locale parseLocale(String str) {
        Locale.Builder builder = new Locale.Builder();
        String[] split = str.replace('_', '-').split("-");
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

    /**
     * Returns null for an empty list. Otherwise it matches against the device locales in order and
     * falls back to the first candidate.
     */
    public final Locale findBestLocale(ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            return null;
        }
        // For each device locale, adds three ranges from most to least specific: full tag, bare
        // language, language wildcard. For example, "en-GB" yields "en-GB", "en", "en-*".
        if (Build.VERSION.SDK_INT >= 26) {
            ArrayList arrayList2 = new ArrayList();
            LocaleList locales = this.context.getResources().getConfiguration().getLocales();
            int size = locales.size();
            for (int i = 0; i < size; i++) {
                Locale locale = locales.get(i);
                String language = locale.getLanguage();
                if (!locale.getScript().isEmpty()) {
                    language = language + "-" + locale.getScript();
                }
                if (!locale.getCountry().isEmpty()) {
                    language = language + "-" + locale.getCountry();
                }
                arrayList2.add(ApiOutlines.newLanguageRange(language));
                ApiOutlines.verifyLocaleApi();
                arrayList2.add(ApiOutlines.newLanguageRange(locale.getLanguage()));
                ApiOutlines.verifyLocaleApi();
                arrayList2.add(new Locale.LanguageRange(locale.getLanguage() + "-*"));
            }
            Locale match = Locale.lookup(arrayList2, arrayList);
            if (match != null) {
                return match;
            }
        } else {
            // For each device locale, tries an exact match first, then a candidate whose whole tag
            // equals the device language, then any candidate with the same language.
            LocaleList locales = this.context.getResources().getConfiguration().getLocales();
            for (int i2 = 0; i2 < locales.size(); i2++) {
                Locale locale2 = locales.get(i2);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Locale candidate = (Locale) it.next();
                    if (locale2.equals(candidate)) {
                        return candidate;
                    }
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Locale locale3 = (Locale) it2.next();
                    if (locale2.getLanguage().equals(locale3.toLanguageTag())) {
                        return locale3;
                    }
                }
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    Locale candidate2 = (Locale) it3.next();
                    if (locale2.getLanguage().equals(candidate2.getLanguage())) {
                        return candidate2;
                    }
                }
            }
        }
        return (Locale) arrayList.get(0);
    }

    public final void pushLocale(Configuration configuration) {
        ArrayList arrayList = new ArrayList();
        LocaleList locales = configuration.getLocales();
        int size = locales.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(locales.get(i));
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Locale locale = (Locale) it.next();
            locale.getLanguage();
            locale.getCountry();
            locale.getVariant();
            // Four strings per locale in the order language, country, script, variant; the
            // receiver must read them in groups of four in this order.
            arrayList2.add(locale.getLanguage());
            arrayList2.add(locale.getCountry());
            arrayList2.add(locale.getScript());
            arrayList2.add(locale.getVariant());
        }
        ((MethodChannel) this.transition.first).invokeMethod("setLocale", arrayList2, null);
    }
}
