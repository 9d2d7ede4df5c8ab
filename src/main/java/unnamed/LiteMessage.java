/*
 * Tracks a mutable flag for generated messages. New instances come from numbered dynamicMethod
 * requests, and initialization checks come from the schema registry.
 */
package unnamed;

/**
 * Base of the generated lite messages. dynamicMethod(n) answers the numbered requests:
 * 3 the names of the required fields (String[] or null), 4 a new empty instance, 5 a new builder.
 */
public abstract class LiteMessage {
    private boolean mutable = true;

    public abstract Object dynamicMethod(int method);

    public boolean isMutable() {
        return mutable;
    }

    public void makeImmutable() {
        mutable = false;
    }

    public LiteMessage newMutableInstance() {
        LiteMessage instance = (LiteMessage) dynamicMethod(4);
        // The flag is set explicitly, so the result is mutable whatever state dynamicMethod left
        // it in.
        instance.mutable = true;
        return instance;
    }

    public static boolean isInitialized(LiteMessage message, boolean memoize) {
        // The check goes to the schema the registry holds for the message's runtime class.
        return SchemaRegistry.INSTANCE.schemaFor(message.getClass()).isInitialized(message);
    }
}
