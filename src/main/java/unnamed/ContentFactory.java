/*
 * Chooses the icon, title, text and optional destination line for the trip card from a trip update
 * and a set of labels. The cases are tested in order: no update, arrival, then any other phase.
 */
package unnamed;

import com.norvatec.norvatec_navi.R;

/** The trip card's content for a trip state, or the idle card from the labels. */
public final class ContentFactory {
    private ContentFactory() {
    }

    /**
     * A null update gives the idle card built from the channel labels. An arrival gives the
     * arrived label with the destination and no fourth value. labels must be non-null on every
     * path.
     */
    public static NotificationContent create(TripUpdate state, TripLabels labels) {
        if (state == null) {
            return new NotificationContent(R.drawable.ic_nav_route, labels.channel, labels.channelInfo, null);
        }
        if (state.phase == NavState.ARRIVED) {
            return new NotificationContent(R.drawable.ic_nav_route, labels.arrived, state.destinationLabel, null);
        }
        // The Dart side sends the title and text in its language; the street stands in for an empty title.
        String title = StringChecks.isBlank(state.title) ? state.street : state.title;
        // The icon comes from the maneuver's mapped turn icon. For example, a blank title with a
        // street name set makes that street the title, and the update's text and destination label
        // fill the rest.
        return new NotificationContent(TurnIconMapper.fromStep(state.maneuver).iconRes, title, state.text, state.destinationLabel);
    }
}
