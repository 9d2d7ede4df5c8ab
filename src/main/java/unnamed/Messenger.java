package unnamed;

/** The reply of an annotation or map message. */
public interface Messenger extends ReplyCallback {
}
