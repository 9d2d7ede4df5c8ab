/*
 * Enabling is idempotent, because the linked set drops repeats and keeps names in the order they
 * were first enabled.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the annotations' data-driven property names; enableDataDrivenProperty(name) enables one. */
public class AnnotationManager {
    public final Set<String> dataDrivenProperties = new LinkedHashSet<>();

    public void enableDataDrivenProperty(String property) {
        dataDrivenProperties.add(property);
    }
}
