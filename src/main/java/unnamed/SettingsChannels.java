/*
 * Holds two PlayerHandler objects: one built from the argument 21, and one bound through the given
 * executor to the "flutter/settings" channel with JSON encoding.
 */
package unnamed;

public final class SettingsChannels {

    public final PlayerHandler internalChannel;
    public final PlayerHandler settingsChannel;

    public SettingsChannels(MessageExecutor dartExecutor) {
        internalChannel = new PlayerHandler(21);
        settingsChannel = new PlayerHandler(dartExecutor, "flutter/settings", JsonCodec.INSTANCE);
    }

}
