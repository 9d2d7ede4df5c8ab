/*
 * Holds the settings of a notification card as mutable fields and turns them into a new
 * Notification on each build call. Flags and the delete intent live on a template Notification;
 * setFlag edits those flags, and build maps the ongoing and alert-once bits onto the platform
 * builder, then copies every flag onto the result.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/** The settings of one notification card; build() makes a new Notification from them. */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /** Holds the flags and the delete intent of the cards built. */
    public final Notification notification = new Notification();
    public String category;
    public boolean silent;
    public boolean showWhen = true;
    public boolean localOnly;
    public int priority;
    public int visibility;
    public int foregroundServiceBehavior;
    public int color;
    public PendingIntent contentIntent;
    public int smallIcon;
    public CharSequence title;
    public CharSequence text;
    public CharSequence subText;
    public final List<Notification.Action> actions = new ArrayList<>();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public void setFlag(int flag, boolean on) {
        // Sets or clears the given bits: flags 0x2 with setFlag(0x8, true) become 0xA, and
        // setFlag(0x2, false) then leaves 0x8.
        notification.flags = on ? notification.flags | flag : notification.flags & ~flag;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setCategory(category).setShowWhen(showWhen).setLocalOnly(localOnly).setPriority(priority)
                .setVisibility(visibility).setColor(color).setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent).setSmallIcon(Icon.createWithResource(context, smallIcon))
                .setContentTitle(title).setContentText(text).setSubText(subText)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        // These builder calls exist only from Android 12 (S), so below it silent and
        // foregroundServiceBehavior have no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setForegroundServiceBehavior(foregroundServiceBehavior);
            builder.setSilent(silent);
        }
        // Actions are added on every build in list order; the list is never cleared here.
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        Notification built = builder.build();
        // OR-ing the template flags keeps bits that have no builder setter; bits the builder set
        // itself stay set.
        built.flags |= notification.flags;
        return built;
    }
}
