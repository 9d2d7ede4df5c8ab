/*
 * Keeps committed content in an InputContentInfo built once at construction, and answers every
 * getter and the permission request straight from it. unwrap exposes that same object for platform
 * calls that need it.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Committed content on API 25 and above, kept in the platform's InputContentInfo. */
public final class ContentUriApi25 implements ContentInfoImpl {
    public final InputContentInfo info;

    /**
     * InputContentInfo exists from API 25 on, so this constructor must only run there.
     */
    public ContentUriApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public Object unwrap() {
        return info;
    }

    @Override
    public void requestPermission() {
        info.requestPermission();
    }
}
