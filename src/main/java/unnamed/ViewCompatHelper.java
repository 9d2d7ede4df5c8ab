/*
 * Delivers received content to a view. A platform ContentInfo goes to the view's own receiver;
 * anything else must be a LegacyContentInfoBuilder, whose clip is pasted into editable text views.
 * A null result means the view took everything.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

/** Hands received content to a view; returns what the view did not take, or null. */
public final class ViewCompatHelper {
    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        Object content = payload.holder.value;
        if (content instanceof ContentInfo) {
            ContentInfo rest = view.performReceiveContent((ContentInfo) content);
            // A leftover from the view is wrapped again, so callers always get either a
            // ContentPayload or null.
            return rest == null ? null : new ContentPayload(new ValueHolder(rest));
        }
        // Below API 31 an editable TextView takes the clip's text at its selection.
        LegacyContentInfoBuilder legacy = (LegacyContentInfoBuilder) content;
        if (view instanceof TextView && ((TextView) view).getText() instanceof Editable) {
            Editable text = (Editable) ((TextView) view).getText();
            for (int i = 0; i < legacy.clip.getItemCount(); i++) {
                // Negative selection bounds, as when there is no selection, are clamped to 0, and
                // end is kept at or after start; each clip item then replaces the current
                // selection in turn.
                int start = Math.max(0, Selection.getSelectionStart(text));
                int end = Math.max(start, Selection.getSelectionEnd(text));
                text.replace(start, end, legacy.clip.getItemAt(i).coerceToText(view.getContext()));
            }
            return null;
        }
        // A view without editable text takes nothing, so the whole payload is returned unchanged.
        return payload;
    }
}
