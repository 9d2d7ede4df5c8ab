/*
 * Callback that receives one event together with an int flags value.
 */
package unnamed;

public interface EventListener {

    void onEvent(EventData event, int flags);
}
