/*
 * Builds a LiteMessage by editing a mutable copy made from an immutable default instance.
 * buildPartial freezes that copy in place through its schema and returns it, and build also
 * rejects a result that fails the initialization check. ensureMutable replaces a frozen instance
 * with a fresh mutable copy merged from it, so editing can continue afterwards.
 */
package unnamed;

public abstract class AbstractMessageBuilder implements Cloneable {
    public final LiteMessage defaultInstance;
    public LiteMessage instance;

    public AbstractMessageBuilder(final LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.isMutable()) {
            Checks.fail("Default instance must be immutable.");
            // If Checks.fail returns normally, throw null still stops construction with a
            // NullPointerException.
            throw null;
        }
        this.instance = defaultInstance.newMutableInstance();
    }

    public final LiteMessage buildPartial() {
        if (!this.instance.isMutable()) {
            return this.instance;
        }
        LiteMessage message = this.instance;
        // The schema freezes the message's contents before the message marks itself immutable;
        // once that is done, a later buildPartial returns the same object at once.
        SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
        message.makeImmutable();
        return this.instance;
    }

    public final LiteMessage build() {
        LiteMessage message = buildPartial();
        if (!LiteMessage.isInitialized(message, true)) {
            throw new InvalidMessageException();
        }
        return message;
    }

    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            LiteMessage copy = this.defaultInstance.newMutableInstance();
            SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, this.instance);
            this.instance = copy;
        }
    }

    @Override
    public final Object clone() {
        AbstractMessageBuilder builder = (AbstractMessageBuilder) this.defaultInstance.dynamicMethod(5);
        // The clone and this builder now hold the same frozen instance, so an edit on either must
        // first go through ensureMutable to get its own copy.
        builder.instance = buildPartial();
        return builder;
    }
}
