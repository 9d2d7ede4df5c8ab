/*
 * Starts the app's own launcher activity through the package manager, through one shared instance.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Opens the app on the phone. */
public final class PhoneLauncher {
    public static final PhoneLauncher instance = new PhoneLauncher();

    public void launch(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // When the package has no launcher activity, an error is logged instead of an exception
        // being thrown.
        if (intent == null) {
            ErrorLogger.log("No launch activity for " + context.getPackageName());
            return;
        }
        // NEW_TASK lets a context that is not an activity start the activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
