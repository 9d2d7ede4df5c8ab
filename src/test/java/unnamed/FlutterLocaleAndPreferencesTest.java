package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import io.flutter.plugins.sharedpreferences.StringListLookupResultType;
import io.flutter.plugins.sharedpreferences.StringListResult;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** LocaleManager and the shared-preferences lookups. */
@RunWith(RobolectricTestRunner.class)
public class FlutterLocaleAndPreferencesTest {
    private static final String LIST = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu";
    private static final String DOUBLE = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "uk-rUA")
    public void localesParsedMatchedAndSent() {
        assertEquals("zh-Hant-TW", LocaleManager.parseLocale("zh_Hant_TW").toLanguageTag());
        assertEquals("en-US", LocaleManager.parseLocale("en-US-x").toLanguageTag());
        BinaryMessenger messenger = new BinaryMessenger();
        DelegatingTransition transition = new DelegatingTransition(new MethodChannel(messenger, "flutter/localization"), null);
        LocaleManager manager = new LocaleManager(context, transition);
        assertEquals(new Locale("uk"), manager.findBestLocale(new ArrayList<>(Arrays.asList(Locale.ENGLISH, new Locale("uk")))));
        // No match: the first candidate; no candidates: null.
        assertEquals(Locale.GERMAN, manager.findBestLocale(new ArrayList<>(Arrays.asList(Locale.GERMAN, Locale.FRENCH))));
        assertNull(manager.findBestLocale(new ArrayList<>()));
        Configuration config = new Configuration();
        config.setLocales(new LocaleList(Locale.US, Locale.forLanguageTag("sr-Latn-RS")));
        manager.pushLocale(config);
        MethodCall call = (MethodCall) messenger.sentToDart.get(0)[1];
        assertEquals("setLocale", call.method);
        assertEquals(Arrays.asList("en", "US", "", "", "sr", "RS", "Latn", ""), call.arguments);
    }

    @Test
    public void localizedStringByName() {
        DelegatingTransition transition = new DelegatingTransition(null, null);
        new LocaleManager(context, transition);
        MixedPlatformHandler handler = (MixedPlatformHandler) transition.second;
        String english = handler.getLocalizedString("app_name", "en");
        assertEquals(context.getString(context.getResources().getIdentifier("app_name", "string", context.getPackageName())), english);
        assertNull(handler.getLocalizedString("no_such_string", "uk"));
    }

    private Object lookup(int variant, String key) {
        SharedPreferencesStore plugin = new SharedPreferencesStore(context);
        return new SharedPreferencesLookup(plugin, null, key, null, variant).invoke(null, null);
    }

    private static String serialized(Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        return Base64.encodeToString(bytes.toByteArray(), 0);
    }

    @Test
    public void preferencesReadEachType() throws Exception {
        SharedPreferences prefs = new SharedPreferencesStore(context).getPreferences(null);
        prefs.edit().putBoolean("b", false).putString("d", DOUBLE + "0.125").putInt("i", 7).putLong("l", 1L << 40)
                .putString("list", LIST + serialized(new ArrayList<>(Arrays.asList("a", "b"))))
                .putString("s", "text").putString("json", LIST + "![\"x\"]").commit();
        assertEquals(Boolean.FALSE, lookup(0, "b"));
        assertEquals(0.125, (Double) lookup(1, "d"), 0.0);
        assertEquals(7L, lookup(2, "i"));
        assertEquals(1L << 40, lookup(2, "l"));
        assertEquals(Arrays.asList("a", "b"), lookup(3, "list"));
        assertNull(lookup(3, "json"));
        assertEquals("text", lookup(4, "s"));
        StringListResult json = (StringListResult) lookup(5, "json");
        assertEquals(StringListLookupResultType.JSON_ENCODED, json.type);
        assertEquals(LIST + "![\"x\"]", json.jsonEncodedValue);
        assertEquals(StringListLookupResultType.PLATFORM_ENCODED, ((StringListResult) lookup(5, "list")).type);
        assertEquals(StringListLookupResultType.UNEXPECTED_STRING, ((StringListResult) lookup(5, "s")).type);
        for (int variant = 0; variant <= 5; variant++) {
            assertNull(lookup(variant, "absent"));
        }
    }

    @Test(expected = IllegalStateException.class)
    public void failedResumptionRethrows() {
        new SharedPreferencesLookup(new SharedPreferencesStore(context), null, "b", null, 0)
                .invokeSuspend(kotlin.ResultKt.createFailure(new IllegalStateException("x")));
    }
}
