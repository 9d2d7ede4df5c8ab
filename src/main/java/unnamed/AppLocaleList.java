/*
 * A value wrapper around a LocaleListHolder. Equality, hash and text all come from the wrapped
 * holder and its Android LocaleList, and EMPTY wraps a list with no locales.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class AppLocaleList {
  public static final AppLocaleList EMPTY =
          new AppLocaleList(new LocaleListHolder(new LocaleList(new Locale[0])));
  public final LocaleListHolder delegate;

  public AppLocaleList(LocaleListHolder delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof AppLocaleList) {
      LocaleListHolder otherDelegate = ((AppLocaleList) other).delegate;
      // Equality uses the holder's own equals, whereas hashCode and toString read the holder's
      // localeList field directly.
      return delegate.equals(otherDelegate);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return delegate.localeList.hashCode();
  }

  @Override
  public final String toString() {
    return delegate.localeList.toString();
  }
}
