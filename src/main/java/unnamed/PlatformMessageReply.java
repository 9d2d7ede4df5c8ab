/*
 * Callback through which the handler of one platform message answers it.
 */
package unnamed;

import java.nio.ByteBuffer;

/** The answer to one platform message; null is an empty reply. */
public interface PlatformMessageReply {
    void reply(ByteBuffer reply);
}
