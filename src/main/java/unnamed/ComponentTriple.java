/*
 * Holds a metadata buffer, a reusable byte array and a byte buffer together.
 */
package unnamed;

public final class ComponentTriple {
    public MetadataBuffer metadataBuffer;
    public ReusableByteArray input;
    public java.nio.ByteBuffer byteBuffer;
}
