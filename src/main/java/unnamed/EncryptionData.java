/*
 * An immutable description of how a sample is encrypted: the mode, the key id, and the encrypted
 * and clear block counts of the pattern. The key id array is kept as passed.
 */
package unnamed;

/** How a sample is encrypted: mode, key id and the encrypted/clear block pattern. */
public final class EncryptionData {
    public final int mode;
    public final byte[] keyId;
    public final int encryptedBlocks;
    public final int clearBlocks;

    public EncryptionData(int mode, byte[] keyId, int encryptedBlocks, int clearBlocks) {
        this.mode = mode;
        this.keyId = keyId;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
    }
}
