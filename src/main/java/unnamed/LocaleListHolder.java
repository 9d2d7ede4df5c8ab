/*
 * Wraps a platform LocaleList with equality and hash taken from the list, so holders of equal
 * lists match as map keys or in comparisons.
 */
package unnamed;

import android.os.LocaleList;

/** Wraps a platform LocaleList; equal when the lists are. */
public final class LocaleListHolder {
    public final LocaleList localeList;

    public LocaleListHolder(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocaleListHolder && localeList.equals(((LocaleListHolder) o).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }
}
