package unnamed;

/** Receives the map camera changes relayed by the map controller. */
public interface CameraChangeSink {
}
