/*
 * On each configuration change, asks the owning adapter for the activity's current layout and
 * hands it to the adapter's callback, when one is set.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

public final class ConfigurationListener implements ValueConsumer {

    public final WindowBackendAdapter owner;
    public final Activity activity;

    public ConfigurationListener(WindowBackendAdapter owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }


    @Override
    public final void accept (final Object newConfig) {
        final Configuration config = (Configuration) newConfig;
        PlayerHandler callback = owner.callback;
        // With no callback registered, the change is ignored.
        if (callback != null) {
            callback.dispatchLayout(activity, owner.currentLayout(activity));
        }
    }
}
