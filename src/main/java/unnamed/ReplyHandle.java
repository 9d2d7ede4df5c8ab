package unnamed;

/** The reply of a point-annotation message. */
public interface ReplyHandle extends ReplyCallback {
}
