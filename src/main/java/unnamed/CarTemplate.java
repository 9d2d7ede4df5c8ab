package unnamed;

/** A car screen's content as the host draws it (the car library's Template). */
public interface CarTemplate {
}
