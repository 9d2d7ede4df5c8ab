// Stand-in for the shared_preferences plugin's kinds of a stored list string.
package io.flutter.plugins.sharedpreferences;

public enum StringListLookupResultType {
    PLATFORM_ENCODED, JSON_ENCODED, UNEXPECTED_STRING
}
