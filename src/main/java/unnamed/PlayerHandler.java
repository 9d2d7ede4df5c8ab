/*
 * Serves as several unrelated handlers; each constructor fills only the fields its role needs and
 * leaves the others null. The audio-plugin role needs players; the channel role needs
 * dartExecutor, name and codec; the layout role needs a WindowActivityTracker as delegate. The
 * puck-source role caches the latest position so that a plugin attached later gets it at once.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipDescription;
import android.net.Uri;

/**
 * One class with several roles, picked by the constructor: a named message channel on a
 * messenger (settings), the accessibility channel (delegate), the window-layout callback
 * (dispatchLayout) and the pre-API-25 content-info holder.
 */
public class PlayerHandler implements MethodCallHandler, LocationProvider, ContentInfoImpl {
    /**
     * Tells the roles apart: 0 from the no-argument constructor, 1 for a named channel, 21 for
     * content info; other values come from callers.
     */
    public final int kind;
    public Object delegate;
    public MessageExecutor dartExecutor;
    public String name;
    // The settings role (ActionRunnable kind 4): three values, placeholders until read.
    public Object first, second, third;
    public JsonCodec codec;
    public Uri contentUri, linkUri;
    public ClipDescription description;
    // The audio player plugin's channel handler: its players by id, the app context and messenger.
    public java.util.Map<String, PlayerController> players;
    public android.content.Context context;
    public BinaryMessenger messenger;

    /**
     * Leaves every role field null, so players must be assigned before onMethodCall or dispose
     * runs.
     */
    public PlayerHandler() {
        this.kind = 0;
    }

    public PlayerHandler(int kind) {
        this.kind = kind;
    }

    /** Window-layout callback of a tracker: the delegate is the tracker. */
    public PlayerHandler(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public PlayerHandler(MessageExecutor dartExecutor, String name, JsonCodec codec) {
        this.kind = 1;
        this.dartExecutor = dartExecutor;
        this.name = name;
        this.codec = codec;
    }

    public PlayerHandler(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 21;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    // The content-info role below API 25: no platform object and no grant to request.
    public Uri getContentUri() { return contentUri; }

    public ClipDescription getDescription() { return description; }

    public Uri getLinkUri() { return linkUri; }

    public Object unwrap() { return null; }

    public void requestPermission() {}

    /** The audio plugin's calls: init (a new player by id), disposePlayer, disposeAllPlayers. */
    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        // Non-map arguments give a null id.
        Object id = call.arguments instanceof java.util.Map ? ((java.util.Map) call.arguments).get("id") : null;
        switch (call.method) {
            case "init":
                // A duplicate id is refused with an error, and the existing player keeps polling.
                if (players.containsKey(id)) {
                    result.error("Platform player " + id + " already exists", null, null);
                    return;
                }
                // Each player polls on the main looper, so its state checks run on the UI thread.
                PlayerController player = new PlayerController(new android.os.Handler(android.os.Looper.getMainLooper()), new PlaybackSession());
                players.put((String) id, player);
                player.startPolling();
                result.success(null);
                return;
            case "disposePlayer":
                PlayerController removed = players.remove(id);
                if (removed != null) {
                    removed.dispose();
                }
                // Replies with an empty map even when no player had that id.
                result.success(new java.util.HashMap<>());
                return;
            case "disposeAllPlayers":
                dispose();
                result.success(new java.util.HashMap<>());
                return;
            default:
                result.notImplemented();
        }
    }

    /** Stops and drops every player. */
    public void dispose() {
        // Every player's poller is removed before the map is cleared.
        for (PlayerController player : players.values()) {
            player.dispose();
        }
        players.clear();
    }

    /** Sends a message on this channel, encoded with its codec. */
    public void send(Object message) {
        // Encodes with this instance's codec and sends under its channel name, so it needs the
        // three-argument constructor's fields.
        dartExecutor.sendMessage(name, codec.encodeMessage(message));
    }

    /** Hands the activity's new layout to each of the tracker's callbacks for that activity. */
    public void dispatchLayout(Activity activity, LayoutInfo info) {
        for (ActivityCallbackEntry entry : ((WindowActivityTracker) delegate).activityRecords) {
            // Matching by equals sends one layout to every callback registered for that activity.
            if (entry.activity.equals(activity)) {
                entry.accept(info);
            }
        }
    }

    /** Car map puck source (kind 27): the plugin it feeds and the last position given. */
    public LocationComponentPlugin consumer;
    public double[] lastFix;
    public Double lastHeading;

    @Override
    public void attach(LocationComponentPlugin target) {
        consumer = target;
        // A plugin that attaches late gets the last fix right away rather than waiting for the
        // next update.
        if (lastFix != null) target.onLocation(lastFix[0], lastFix[1], lastHeading);
    }

    @Override
    public void detach(LocationComponentPlugin target) {
        // Only the plugin currently attached can detach; a detach from any other plugin is
        // ignored.
        if (consumer == target) consumer = null;
    }

    /** A new car position; passed on at once while attached. */
    public void update(double latitude, double longitude, Double heading) {
        // Stored even with no consumer, so that attach can replay it.
        lastFix = new double[]{latitude, longitude};
        lastHeading = heading;
        LocationComponentPlugin plugin = consumer;
        if (plugin != null) plugin.onLocation(latitude, longitude, heading);
    }
}
