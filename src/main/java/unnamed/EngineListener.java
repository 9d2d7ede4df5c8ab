package unnamed;

/** Engine lifecycle listener; kind 1 belongs to an AudioPlayerPlugin and drops its players before a restart. */
public final class EngineListener {
    public final int kind;
    public final Object owner;

    public EngineListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onPreEngineRestart() {
        if (kind == 1) {
            ((AudioPlayerPlugin) owner).handler.dispose();
        }
    }
}
