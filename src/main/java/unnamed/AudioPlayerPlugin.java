/*
 * Connects an audio player handler to the host engine. On attach it builds the handler with an
 * empty player map, the application context and the messenger. It then routes the methods channel
 * to the handler and registers an engine listener. On detach it disposes the handler and unhooks
 * the channel.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public class AudioPlayerPlugin implements EnginePlugin {
    public MethodChannel methodChannel;
    public PlayerHandler handler;

    @Override
    public final void onAttachedToEngine(PluginBinding pluginBinding) {
        Context context = pluginBinding.applicationContext;
        BinaryMessenger messenger = pluginBinding.messenger;
        PlayerHandler playerHandler = new PlayerHandler();
        playerHandler.players = new HashMap<>();
        playerHandler.context = context;
        playerHandler.messenger = messenger;
        this.handler = playerHandler;
        this.methodChannel = new MethodChannel(messenger, "com.example.just_audio.methods");
        this.methodChannel.setMethodCallHandler(this.handler);
        pluginBinding.engine.listeners.add(new EngineListener(1, this));
    }

    @Override
    public final void onDetachedFromEngine(PluginBinding pluginBinding) {
        // Dispose runs before the reference is cleared, since afterwards the handler can no longer
        // be reached.
        this.handler.dispose();
        this.handler = null;
        this.methodChannel.setMethodCallHandler(null);
    }
}
