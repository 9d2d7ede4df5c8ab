/*
 * Notification factory for trip cards: setLabels stores the labels and creates the channel,
 * isReady asks whether notifications are enabled, and build fills the shared NotificationBuilder
 * from the content. sender and builder must be set before setLabels or build is called.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;

import java.util.Set;

/** Makes the trip card from its content, with the labels the Dart side sent and a stop action; also the car-map installer's holder. */
public final class Builder {
    public Service service;
    public NotificationHelper sender;
    public PendingIntent stopIntent;
    public NotificationBuilder builder;
    public TripLabels labels = TripLabels.DEFAULT;
    /** Second role: NavigationLifecycleObserver's car-map installer (owner, map state, observer sets). */
    public Object owner;
    public Object stateHolder;
    public Set listeners;
    public Set pending;
    public Set active;

    /** Keeps the labels and names the card's channel after them. */
    public void setLabels(TripLabels labels) {
        this.labels = labels;
        sender.createChannel(builder.channelId, labels.channel, labels.channelInfo);
    }

    /** Cards may be posted. */
    public boolean isReady() {
        return sender.areNotificationsEnabled();
    }

    public Notification build(NotificationContent content) {
        builder.smallIcon = content.icon;
        builder.title = content.title;
        builder.text = content.text;
        builder.subText = content.extra;
        // Clearing first keeps repeated builds from piling up actions, so each card has exactly
        // one stop action.
        builder.actions.clear();
        // The action uses the current labels, so cards built after setLabels show the new stop
        // text.
        builder.actions.add(new Notification.Action.Builder(null, labels.stop, stopIntent).build());
        return builder.build();
    }
}
