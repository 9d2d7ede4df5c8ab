/*
 * Declares one hook that launches an intent whose result comes back under a request code.
 */
package unnamed;

import android.content.Intent;

public interface ActivityStarter {
    void startActivityForResult(Intent intent, int requestCode);
}
