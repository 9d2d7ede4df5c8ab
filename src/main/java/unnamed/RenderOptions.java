/*
 * Mutable render settings. The no-argument constructor sets the three flags to true, both zoom
 * bounds to Integer.MAX_VALUE and mode to DEFAULT.
 */
package unnamed;

public final class RenderOptions {
    public boolean visible;
    public boolean enabled;
    public int minZoom;
    public int maxZoom;
    public boolean interactive;
    public NavigationState mode;

    public RenderOptions() {
        visible = true;
        enabled = true;
        minZoom = Integer.MAX_VALUE;
        maxZoom = Integer.MAX_VALUE;
        interactive = true;
        mode = NavigationState.DEFAULT;
    }

    // Leaves every field at its zero value.
    public RenderOptions(int unused) {}
}
