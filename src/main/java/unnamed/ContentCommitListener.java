/*
 * A single callback that receives committed content together with its flags and options and
 * answers with a boolean.
 */
package unnamed;

import android.os.Bundle;

/** Takes content that an input method commits. */
public interface ContentCommitListener {
    boolean onCommitContent(MixedPlatformHandler contentInfo, int flags, Bundle opts);
}
