/*
 * Owns the single reusable Ogg page header that the packet reader fills.
 */
package unnamed;

/** The page header that the stream reader's packets come from. */
public final class PacketReader {
    public final PageHeaderData pageHeader = new PageHeaderData();
}
