/*
 * Wraps the system NotificationManager to post cards by id, create or update their channel, and
 * report whether the app may show notifications.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** Posts cards and keeps their channel. */
public final class NotificationHelper {
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.notificationManager = context.getSystemService(NotificationManager.class);
    }

    public void notify(int id, Notification notification) {
        // The tag is null, so the id alone names the card; posting the same id again replaces the
        // shown card.
        notificationManager.notify(null, id, notification);
    }

    /** Creates or renames the channel, at low importance (no sound). */
    public void createChannel(String id, String name, String description) {
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(description);
        // For an existing channel id the system updates the name and description but keeps the
        // channel's original importance.
        notificationManager.createNotificationChannel(channel);
    }

    public boolean areNotificationsEnabled() {
        return notificationManager.areNotificationsEnabled();
    }
}
