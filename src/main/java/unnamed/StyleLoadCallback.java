package unnamed;

import com.mapbox.maps.Style;

/** Car map style loaded: marks it and applies the look and the route, then starts following. */
public final class StyleLoadCallback implements Style.OnStyleLoaded {
    public final int kind;
    public final CarMapController holder;

    public StyleLoadCallback(int kind, CarMapController holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onStyleLoaded(Style style) {
        holder.styleLoaded = true;
        holder.applyDayNightStyle();
        holder.updateRoute();
        // The follow camera starts once a style is there to draw on.
        if (holder.followCamera) holder.applyTransition(true);
    }
}
