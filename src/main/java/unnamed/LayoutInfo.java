/*
 * Holds an activity window's display features with value equality. Two infos are equal, and hash
 * alike, when their lists hold equal features in the same order. toString embeds the list's own
 * text.
 */
package unnamed;

import java.util.List;

/** An activity window's layout: its display features (folds, hinges). */
public final class LayoutInfo {
    public final List displayFeatures;

    public LayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LayoutInfo && displayFeatures.equals(((LayoutInfo) o).displayFeatures);
    }

    @Override
    public int hashCode() {
        return displayFeatures.hashCode();
    }

    @Override
    public String toString() {
        return "LayoutInfo{ DisplayFeatures[" + displayFeatures + "] }";
    }
}
