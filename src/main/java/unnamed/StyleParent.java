package unnamed;

/** The location puck that the viewport options draw (2D or 3D). */
public interface StyleParent {
}
