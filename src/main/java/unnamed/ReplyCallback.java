/*
 * Callback interface through which a platform message's answer arrives as one Object.
 */
package unnamed;

/** Takes the answer to a platform message. */
public interface ReplyCallback {
    void reply(Object reply);
}
