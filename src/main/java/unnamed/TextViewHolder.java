/*
 * Wraps one TextView reference that is fixed at construction.
 */
package unnamed;

import android.widget.TextView;

/** Holds the TextView that a handler works on. */
public final class TextViewHolder {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        this.textView = textView;
    }
}
