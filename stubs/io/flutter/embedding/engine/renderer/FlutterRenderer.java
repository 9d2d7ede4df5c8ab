// Stand-in for the Flutter engine's renderer (shrunk member names as the app calls them): a = the JNI bridge, k() = stop rendering to the surface, g() = remove a displayed-UI listener.
package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.ArrayList;
import java.util.List;

public class FlutterRenderer {
    public final FlutterJNI a;
    public final List<Object> listeners = new ArrayList<>();
    public boolean surfaceConnected = true;

    public FlutterRenderer(FlutterJNI jni) {
        this.a = jni;
    }

    public void k() {
        surfaceConnected = false;
    }

    public void g(Object listener) {
        listeners.remove(listener);
    }
}
