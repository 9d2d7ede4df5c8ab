package unnamed;

/** The options half of a CacheKey. */
public interface Feature {
}
