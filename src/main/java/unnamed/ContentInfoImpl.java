/*
 * One view of input-method content across platform levels, so callers read the URI, description
 * and link and request the grant in the same way whatever implements it.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** Content committed by an input method: its URI, description and link, plus the read grant. */
public interface ContentInfoImpl {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    /** The platform object this wraps, or null. */
    Object unwrap();

    void requestPermission();
}
