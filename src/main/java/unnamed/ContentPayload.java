/*
 * Wraps the value holder so one type carries either form of received content.
 */
package unnamed;

/** Received content: a ContentInfo (API 31+) or a LegacyContentInfoBuilder, in holder.value. */
public final class ContentPayload {
    public final ValueHolder holder;

    public ContentPayload(ValueHolder holder) {
        this.holder = holder;
    }
}
