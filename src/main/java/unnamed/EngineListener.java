/*
 * Stores a kind number and the owning object it refers to, both fixed at construction.
 */
package unnamed;

/** Engine lifecycle listener that a plugin registers (kind 1: an AudioPlayerPlugin). */
public final class EngineListener {
    public final int kind;
    public final Object owner;

    public EngineListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
