/*
 * Mutable holder filled while a response is parsed; headers accumulate in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A response's status line and headers, as read so far. */
public final class ResponseBuilder {
    public int code;
    public String message;
    public final List<String> headers = new ArrayList<>();
    public Exchange exchange;
}
