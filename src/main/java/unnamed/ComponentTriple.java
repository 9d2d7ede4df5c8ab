package unnamed;

/**
 * Mutable holder for three buffer objects; all fields start null.
 */
public final class ComponentTriple {
    public MetadataBuffer MediaBuffer;
    public ReusableByteArray mBuffer;
    public java.nio.ByteBuffer ByteBuffer;
}
