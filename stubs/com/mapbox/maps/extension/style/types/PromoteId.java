// Stand-in for the Mapbox style PromoteId (feature id promoted from a property).
package com.mapbox.maps.extension.style.types;

public final class PromoteId {
    public final String propertyName;

    public PromoteId(String propertyName) { this.propertyName = propertyName; }

    /** Library-internal lambda body: the promote id for a source layer. */
    public static Object forSourceLayer(PromoteId id, String sourceLayer) {
        return id.propertyName;
    }
}
