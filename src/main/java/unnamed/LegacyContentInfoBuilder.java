/*
 * Collects received content for platforms below API 31. clip and source are set directly as
 * fields, while flags, extras and the link URI arrive through the ContentBuilder setters. build
 * wraps the builder itself in a ValueHolder for a new ContentPayload.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** Received content below API 31: the clip, its source and options. */
public final class LegacyContentInfoBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(new ValueHolder(this));
    }
}
