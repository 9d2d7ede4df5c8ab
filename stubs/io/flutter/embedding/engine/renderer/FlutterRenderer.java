// Stand-in for the Flutter engine's renderer: the JNI bridge, stopping rendering to the surface, removing a displayed-UI listener.
package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.ArrayList;
import java.util.List;

public class FlutterRenderer {
    public final FlutterJNI flutterJNI;
    public final List<Object> listeners = new ArrayList<>();
    public boolean surfaceConnected = true;

    public FlutterRenderer(FlutterJNI jni) {
        this.flutterJNI = jni;
    }

    public void stopRenderingToSurface() {
        // Only the flag changes here; Flutter's renderer also tells the engine the surface is
        // destroyed.
        surfaceConnected = false;
    }

    public void removeIsDisplayingFlutterUiListener(Object listener) {
        listeners.remove(listener);
    }
}
