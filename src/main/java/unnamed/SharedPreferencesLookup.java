/*
 * Runs one of six shared-preferences reads for a single key as a coroutine body, chosen by
 * variant: 0 boolean, 1 double, 2 long, 3 string list, 4 string, and any other value classifies a
 * stored list string. Each read first gets the SharedPreferences from the store for the given
 * options and returns null when the key is absent. invoke uses create to build a fresh copy bound
 * to the new continuation, then runs invokeSuspend on that copy with Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import io.flutter.plugins.sharedpreferences.StringListLookupResultType;
import io.flutter.plugins.sharedpreferences.StringListResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SharedPreferencesLookup extends SuspendingLambda implements Invocable {
    public final String key;
    public final int variant;
    public final SharedPreferencesPigeonOptions options;
    public final SharedPreferencesStore preferencesProvider;

    /**
     * variant chooses the branch taken in invokeSuspend and is passed unchanged to every copy that
     * create builds.
     */
    public SharedPreferencesLookup(SharedPreferencesStore preferencesProvider, SharedPreferencesPigeonOptions options, String key, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.preferencesProvider = preferencesProvider;
        this.options = options;
        this.key = key;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each case passes along the variant it matched; any value above 4 becomes 5, which
        // invokeSuspend handles in its default branch.
        switch (variant) {
            case 0:
                return new SharedPreferencesLookup(this.preferencesProvider, this.options, this.key, continuation, 0);
            case 1:
                return new SharedPreferencesLookup(this.preferencesProvider, this.options, this.key, continuation, 1);
            case 2:
                return new SharedPreferencesLookup(this.preferencesProvider, this.options, this.key, continuation, 2);
            case 3:
                return new SharedPreferencesLookup(this.preferencesProvider, this.options, this.key, continuation, 3);
            case 4:
                return new SharedPreferencesLookup(this.preferencesProvider, this.options, this.key, continuation, 4);
            default:
                return new SharedPreferencesLookup(this.preferencesProvider, this.options, this.key, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SharedPreferencesLookup) create((LaunchScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        // No branch suspends; each one returns its value directly.
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (this.variant) {
            case 0: {
                // throwOnFailure rethrows if the coroutine was resumed with a failure, before any
                // preference is read.
                kotlin.ResultKt.throwOnFailure(resumeResult);
                SharedPreferences preferences = this.preferencesProvider.getPreferences(this.options);
                String key = this.key;
                // The default of true is never used, because contains was checked just before.
                return preferences.contains(key) ? Boolean.valueOf(preferences.getBoolean(key, true)) : null;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(resumeResult);
                SharedPreferences preferences = this.preferencesProvider.getPreferences(this.options);
                String key = this.key;
                Double result = null;
                if (preferences.contains(key)) {
                    // The double is kept as an encoded string and decoded with the store's codec;
                    // the cast throws if the decoded value is a non-null value other than a
                    // Double.
                    result = (Double) JsonCodec.decode(preferences.getString(key, ""), this.preferencesProvider.codec);
                }
                return result;
            }
            case 2: {
                kotlin.ResultKt.throwOnFailure(resumeResult);
                SharedPreferences preferences = this.preferencesProvider.getPreferences(this.options);
                String key = this.key;
                Long result = null;
                if (preferences.contains(key)) {
                    long value;
                    try {
                        value = preferences.getLong(key, 0L);
                    } catch (ClassCastException e) {
                        // The value may have been stored as an int.
                        value = preferences.getInt(key, 0);
                    }
                    // The int read in the catch widens to long, so an int 7 is returned as Long 7.
                    result = Long.valueOf(value);
                }
                return result;
            }
            case 3: {
                kotlin.ResultKt.throwOnFailure(resumeResult);
                SharedPreferences preferences = this.preferencesProvider.getPreferences(this.options);
                String key = this.key;
                if (!preferences.contains(key)) {
                    return null;
                }
                String stored = preferences.getString(key, "");
                // Only strings that start with LIST_PREFIX but not with LIST_PREFIX followed by
                // '!' are decoded here; both other cases return null.
                if (StringUtils.startsWith(stored, JsonCodec.LIST_PREFIX, false)) {
                    if (!StringUtils.startsWith(stored, JsonCodec.LIST_PREFIX + "!", false)) {
                        ArrayList strings = null;
                        // The whole stored string, prefix included, is handed to the codec, and a
                        // null decode result returns null.
                        Iterable decoded = (List) JsonCodec.decode(preferences.getString(key, ""), this.preferencesProvider.codec);
                        if (decoded != null) {
                            ArrayList<String> filtered = new ArrayList<>();
                            // Elements that are not strings are dropped, so a decoded list of "a",
                            // 3, "b" returns "a", "b".
                            for (Object element : decoded) {
                                if (element instanceof String) {
                                    filtered.add((String) element);
                                }
                            }
                            strings = filtered;
                        }
                        return strings;
                    }
                }
                return null;
            }
            case 4: {
                kotlin.ResultKt.throwOnFailure(resumeResult);
                SharedPreferences preferences = this.preferencesProvider.getPreferences(this.options);
                String key = this.key;
                if (preferences.contains(key)) {
                    // The empty default is never used, since the key is known to exist.
                    return preferences.getString(key, "");
                }
                return null;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(resumeResult);
                SharedPreferences preferences = this.preferencesProvider.getPreferences(this.options);
                String key = this.key;
                if (!preferences.contains(key)) {
                    return null;
                }
                String stored = preferences.getString(key, "");
                // The '!' check must come first because such strings also start with LIST_PREFIX
                // alone: '!' strings are returned whole as JSON_ENCODED, other LIST_PREFIX strings
                // give PLATFORM_ENCODED with no value, and anything else gives UNEXPECTED_STRING.
                if (StringUtils.startsWith(stored, JsonCodec.LIST_PREFIX + "!", false)) {
                    return new StringListResult(stored, StringListLookupResultType.JSON_ENCODED);
                }
                return !StringUtils.startsWith(stored, JsonCodec.LIST_PREFIX, false) ? new StringListResult(null, StringListLookupResultType.UNEXPECTED_STRING) : new StringListResult(null, StringListLookupResultType.PLATFORM_ENCODED);
            }
        }
    }
}
