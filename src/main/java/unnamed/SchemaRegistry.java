/*
 * Caches one Schema per class in a ConcurrentHashMap. The Schema constructor walks from the class
 * up toward LiteMessage, collecting every non-static, non-final declared field and making it
 * accessible. makeImmutable, mergeFrom and isInitialized work only on that field list.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** One field schema per message class, read by reflection from the class's own instance fields. */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    private final ConcurrentHashMap<Class, Schema> schemas = new ConcurrentHashMap<>();

    public Schema schemaFor(Class type) {
        // computeIfAbsent builds each Schema once per class, even under concurrent calls, and
        // later calls reuse it.
        return schemas.computeIfAbsent(type, Schema::new);
    }

    public static final class Schema {
        final List<Field> fields = new ArrayList<>();

        Schema(Class type) {
            // Stops before LiteMessage, so its own fields are excluded; a class outside that
            // hierarchy is walked to the top.
            for (Class c = type; c != null && c != LiteMessage.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Static and final fields are skipped, so the other methods never touch them.
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
            }
        }

        /** Freezes the list fields. */
        public void makeImmutable(LiteMessage message) {
            try {
                for (Field f : fields) {
                    // The list is copied before wrapping, so later changes to the original do not
                    // show through; a null field stays null.
                    if (f.get(message) instanceof List) {
                        f.set(message, Collections.unmodifiableList(new ArrayList<>((List) f.get(message))));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Copies into to every field of from that is set; list fields are appended. */
        public void mergeFrom(LiteMessage to, LiteMessage from) {
            try {
                for (Field f : fields) {
                    Object value = f.get(from);
                    if (value instanceof List) {
                        // The result is to's items followed by from's. A null list in to counts as
                        // empty, and the result is always a new mutable ArrayList.
                        List merged = new ArrayList(f.get(to) == null ? Collections.emptyList() : (List) f.get(to));
                        merged.addAll((List) value);
                        f.set(to, merged);
                    } else if (value != null && !(value instanceof Number && ((Number) value).doubleValue() == 0) && !Boolean.FALSE.equals(value)) {
                        f.set(to, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** True when every required field named by dynamicMethod(3) is set. */
        public boolean isInitialized(LiteMessage message) {
            String[] required = (String[]) message.dynamicMethod(3);
            if (required == null) {
                return true;
            }
            try {
                for (Field f : fields) {
                    for (String name : required) {
                        // Only null counts as missing, unlike mergeFrom, so a required field
                        // holding 0 or false still passes.
                        if (f.getName().equals(name) && f.get(message) == null) {
                            return false;
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
    }
}
