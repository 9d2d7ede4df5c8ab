/*
 * An EditText subclass whose only code passes its Context to the platform constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

/** An EditText that takes content committed by the input method. */
public class ContentEditText extends EditText {
    public ContentEditText(Context context) {
        super(context);
    }
}
