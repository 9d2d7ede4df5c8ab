package unnamed;

/**
 * Builds by mutating instance, a mutable copy derived from defaultInstance, which must itself be
 * immutable.
 */
public abstract class AbstractMessageBuilder implements Cloneable {
    public final Message2 defaultInstance;
    public Message2 instance;

    public AbstractMessageBuilder(final Message2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.isMutable()) {
            Checks.fail("Default instance must be immutable.");
            throw null;
        }
        this.instance = defaultInstance.newMutableInstance();
    }

    /**
     * Freezes instance in place and returns it, so repeated calls return the same object. Edits
     * after this must go through ensureMutable() first.
     */
    public final Message2 buildPartial() {
        if (!this.instance.isMutable()) {
            return this.instance;
        }
        Message2 message2 = this.instance;
        SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
        schemaRegistry.getClass();
        schemaRegistry.schemaFor(message2.getClass()).makeImmutable(message2);
        message2.makeImmutable();
        return this.instance;
    }

    public final Message2 build() {
        Message2 message2 = buildPartial();
        // Unlike buildPartial(), build() throws InvalidMessageException when the isInitialized
        // check fails.
        if (!Message2.isInitialized(message2, true)) {
            throw new InvalidMessageException();
        }
        return message2;
    }

    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            // Copy-on-write: a frozen instance is merged into a fresh mutable one, so a message
            // already returned by buildPartial() is not changed by later edits.
            Message2 copy = this.defaultInstance.newMutableInstance();
            Message2 message2 = this.instance;
            SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
            schemaRegistry.getClass();
            schemaRegistry.schemaFor(copy.getClass()).mergeFrom(copy, message2);
            this.instance = copy;
        }
    }

    @Override
    public final Object clone() {
        // The clone shares this builder's frozen instance. Each side copies it in ensureMutable()
        // before changing it.
        AbstractMessageBuilder abstractMessageBuilder = (AbstractMessageBuilder) this.defaultInstance.dynamicMethod(5);
        abstractMessageBuilder.instance = buildPartial();
        return abstractMessageBuilder;
    }
}
