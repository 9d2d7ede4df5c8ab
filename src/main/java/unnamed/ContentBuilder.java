/*
 * Builder for received-content payloads: set the flags, extras and link URI, then call build.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

/** Builds a received-content payload from a clip. */
public interface ContentBuilder {
    void setFlags(int flags);

    void setExtras(Bundle extras);

    void setLinkUri(Uri linkUri);

    ContentPayload build();
}
