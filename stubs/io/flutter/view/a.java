// Stand-in for the Flutter engine's accessibility channel delegate (shrunk name): holds the bridge as a.
package io.flutter.view;

public class a {
    public final b a;

    public a(b bridge) {
        this.a = bridge;
    }
}
