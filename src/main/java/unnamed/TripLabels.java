/*
 * Groups the six display strings of the trip card with their language code, and DEFAULT holds the
 * English texts.
 */
package unnamed;

/** Texts for the trip card, sent by the Dart side in its language. */
public final class TripLabels {
    /**
     * Arguments are positional in constructor order, so swapping two strings still compiles but
     * shows the wrong label.
     */
    public static final TripLabels DEFAULT = new TripLabels("en", "Stop", "Navigation", "Turn-by-turn guidance", "You have arrived", "Mute", "Unmute");

    public final String lang;
    public final String stop;
    public final String channel;
    public final String channelInfo;
    public final String arrived;
    public final String mute;
    public final String unmute;

    public TripLabels(String lang, String stop, String channel, String channelInfo, String arrived, String mute, String unmute) {
        this.lang = lang;
        this.stop = stop;
        this.channel = channel;
        this.channelInfo = channelInfo;
        this.arrived = arrived;
        this.mute = mute;
        this.unmute = unmute;
    }
}
