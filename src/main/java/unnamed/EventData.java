/*
 * A base event that carries an int type fixed at construction.
 */
package unnamed;

/** One event handed to an EventListener. */
public class EventData {
    public final int type;

    public EventData(int type) {
        this.type = type;
    }
}
