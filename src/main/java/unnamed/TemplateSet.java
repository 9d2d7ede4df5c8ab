/*
 * Builds an insertion-ordered set of classes, where a duplicate class is kept once at its first
 * position.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;

/** A set of template classes. */
public final class TemplateSet extends LinkedHashSet<Class<?>> {
    private TemplateSet(int size) {
        super(size);
    }

    public static TemplateSet of(int size, Class<?>... classes) {
        // size only sets the starting capacity, so more classes than size still fit.
        TemplateSet set = new TemplateSet(size);
        set.addAll(Arrays.asList(classes));
        return set;
    }
}
