package unnamed;

/** The location puck that the location component settings draw (2D or 3D). */
public interface LocationPuck {
}
