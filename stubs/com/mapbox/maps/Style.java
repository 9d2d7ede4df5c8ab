// Stand-in for the Mapbox Style: keeps the sources, layers and import configs it is given (no drawing).
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.Value;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps sources, layers and import configs only as plain maps and draws nothing, unlike Mapbox,
 * which renders them on the map. The "basemap" import exists only when the style URI ends in
 * "/standard", whereas Mapbox takes a style's imports from the style it loads. The error texts
 * returned here are this stub's own wording.
 */
public final class Style {
    /** Source id to its properties, in the order added. */
    public final Map<String, Map<String, Value>> sources = new LinkedHashMap<>();
    /** Layer id to its properties (paint and layout flattened), bottom to top. */
    public final Map<String, Map<String, Value>> layers = new LinkedHashMap<>();
    /** Import id to its config; the Standard style brings the "basemap" import. */
    public final Map<String, Map<String, Value>> importConfigs = new HashMap<>();

    public Style(String styleUri) {
        if (styleUri.endsWith("/standard")) importConfigs.put("basemap", new LinkedHashMap<>());
    }

    /** Called when a style has finished loading. */
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    private static Expected<String, Void> done(String error) {
        return new Expected<>(error, null);
    }

    private static Map<String, Value> asMap(Value v) {
        return v != null && v.getContents() instanceof Map ? (Map<String, Value>) v.getContents() : null;
    }

    public Expected<String, Void> setStyleImportConfigProperties(String importId, Value config) {
        Map<String, Value> target = importConfigs.get(importId);
        if (target == null) return done("Style import " + importId + " not found");
        Map<String, Value> props = asMap(config);
        if (props == null) return done("config must be an object");
        target.putAll(props);
        return done(null);
    }

    public boolean styleSourceExists(String id) { return sources.containsKey(id); }

    public boolean styleLayerExists(String id) { return layers.containsKey(id); }

    public Expected<String, Void> addStyleSource(String id, Value properties) {
        Map<String, Value> props = asMap(properties);
        if (props == null || !props.containsKey("type")) return done("source " + id + " needs a type");
        if (sources.containsKey(id)) return done("Source " + id + " already exists");
        sources.put(id, new LinkedHashMap<>(props));
        return done(null);
    }

    public Expected<String, Void> setStyleSourceProperty(String id, String property, Value value) {
        Map<String, Value> props = sources.get(id);
        if (props == null) return done("Source " + id + " is not in style");
        props.put(property, value);
        return done(null);
    }

    public Expected<String, Void> removeStyleSource(String id) {
        if (!sources.containsKey(id)) return done("Source " + id + " is not in style");
        for (Map.Entry<String, Map<String, Value>> l : layers.entrySet()) {
            if (new Value(id).equals(l.getValue().get("source"))) return done("Source " + id + " is in use by layer " + l.getKey());
        }
        sources.remove(id);
        return done(null);
    }

    /** Adds a layer on top; position (a layer position) is not kept by this stand-in. */
    public Expected<String, Void> addStyleLayer(Value properties, Object position) {
        Map<String, Value> props = asMap(properties);
        Value id = props != null ? props.get("id") : null;
        if (id == null) return done("layer needs an id");
        String key = (String) id.getContents();
        if (layers.containsKey(key)) return done("Layer " + key + " already exists");
        Value source = props.get("source");
        if (source != null && !sources.containsKey((String) source.getContents())) return done("Source " + source + " is not in style");
        Map<String, Value> flat = new LinkedHashMap<>();
        for (Map.Entry<String, Value> e : props.entrySet()) {
            Map<String, Value> group = e.getKey().equals("paint") || e.getKey().equals("layout") ? asMap(e.getValue()) : null;
            if (group != null) flat.putAll(group); else flat.put(e.getKey(), e.getValue());
        }
        layers.put(key, flat);
        return done(null);
    }

    public Expected<String, Void> setStyleLayerProperty(String id, String property, Value value) {
        Map<String, Value> props = layers.get(id);
        if (props == null) return done("Layer " + id + " is not in style");
        props.put(property, value);
        return done(null);
    }

    public Expected<String, Void> removeStyleLayer(String id) {
        return done(layers.remove(id) == null ? "Layer " + id + " is not in style" : null);
    }
}
